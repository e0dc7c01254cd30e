/*
 * Mutable holder for one student's ID, name and GPA; StudentDaoImpl fills it through the setters
 * from result set columns.
 */
package university;

public class Student {
  private int studentID;
  private String name;
  private double gpa;

  public int getStudentID() {
    return studentID;
  }
  public void setStudentID(int studentID) {
    this.studentID = studentID;
  }
  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }
  public double getGpa() {
    return gpa;
  }
  public void setGpa(double gpa) {
    this.gpa = gpa;
  }
}
