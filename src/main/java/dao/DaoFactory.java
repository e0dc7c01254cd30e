/*
 * Keeps one eagerly built factory instance; each getStudentDao call returns a new StudentDaoImpl
 * from the hsql package.
 */
package dao;

import dao.hsql.StudentDaoImpl;

public class DaoFactory {

    private static DaoFactory theInstance= new DaoFactory();
    private DaoFactory(){}
    public static DaoFactory getInstance(){
        return theInstance;
    }
    
    public StudentDao getStudentDao(){
        return new StudentDaoImpl();
    }
    
    
}
