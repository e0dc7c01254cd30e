/*
 * Eager singleton that caches one DataSource per name. On the first request for a name, it creates
 * an in-memory HSQLDB database with that name and runs the classpath script "/name.sql" against
 * it. Later requests get the same cached instance.
 */
package services;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import javax.sql.DataSource;

import org.hsqldb.jdbc.JDBCDataSource;

public class ServiceLocator {

  private static ServiceLocator theInstance= new ServiceLocator();
  private Map<String, DataSource> dataSources = new HashMap<>();
  private ServiceLocator(){}
  public static ServiceLocator getInstance(){
    return theInstance;
  }

  /**
   * Synchronized so that two threads cannot both initialize the same name and run its script
   * twice.
   */
  public synchronized DataSource getDataSource(String name){
    if (!dataSources.containsKey(name)){
      JDBCDataSource ds = new JDBCDataSource();
      ds.setUrl("jdbc:hsqldb:mem:" + name);
      ds.setUser("SA");
      try (Connection con = ds.getConnection()){
        // The "\\A" delimiter makes the Scanner return the whole resource as one string.
        con.createStatement().execute(new Scanner(getClass().getResourceAsStream("/" + name + ".sql")).useDelimiter("\\A").next());
      } catch (Exception e){
        throw new RuntimeException(e);
      }
      dataSources.put(name, ds);
    }
    return dataSources.get(name);
  }
}
