package container;

import javax.sql.DataSource;

import services.ServiceLocator;

import servlets.StudentServlet;

public class MyContainer {
  public MyContainer(StudentServlet theServlet){
    //Container must create a datasource and pass it to the 
    //studentServlet by invoking its setDs method
    
    ServiceLocator locator=ServiceLocator.getInstance();
    DataSource ds=locator.getDataSource("students");
    theServlet.setDs(ds);
  }
}
