/*
 * Student data operations: lookup by id or all, insert from name and gpa, and delete or update
 * declaring StudentNotFoundException.
 */
package dao;

import java.util.List;

import university.Student;

public interface StudentDao {
    public Student findStudentById(int id);
    public  List<Student> findAllStudents();
    
    public void insertStudent(String name, double gpa);
    
    public void deleteStudent(int studentID) throws
        StudentNotFoundException;
    
    public void updateStudent(Student aStudent) 
        throws StudentNotFoundException;

    
}
