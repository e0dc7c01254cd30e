/*
 * Provides create, read, update and delete operations for student rows in the "students" data
 * source. Each public method passes its SQL and positional arguments to query or update, which
 * open a new connection per call, bind the arguments through prepare, and rethrow any SQLException
 * as a RuntimeException. Delete and update count the rows they change and throw
 * StudentNotFoundException when that count is zero.
 */
package dao.hsql;

import dao.StudentDao;
import dao.StudentNotFoundException;

import java.sql.*;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import services.ServiceLocator;
import university.Student;

public class StudentDaoImpl implements StudentDao {

  /**
   * Resolved once per DAO instance; ServiceLocator creates and seeds this data source on its first
   * request and returns the cached one afterwards.
   */
  private DataSource ds = ServiceLocator.getInstance().getDataSource("students");

  public Student findStudentById(int id) {
    List<Student> found = query("SELECT * FROM students WHERE studentID = ?", id);
    // Returns null instead of throwing when no row matches, and uses only the first row if several
    // match.
    return found.isEmpty() ? null : found.get(0);
  }

  public List<Student> findAllStudents() {
    return query("SELECT * FROM students ORDER BY studentID");
  }

  public void insertStudent(String name, double gpa) {
    update("INSERT INTO students (name, gpa) VALUES (?, ?)", name, gpa);
  }

  public void deleteStudent(int studentID) throws StudentNotFoundException {
    // executeUpdate returns the number of rows affected, so deleting ID 999999 when no such row
    // exists returns 0 and throws.
    if (update("DELETE FROM students WHERE studentID = ?", studentID) == 0) {
      throw new StudentNotFoundException("no student with ID " + studentID);
    }
  }

  public void updateStudent(Student s) throws StudentNotFoundException {
    // Arguments follow the placeholder order: name and gpa for SET, then the ID for WHERE.
    if (update("UPDATE students SET name = ?, gpa = ? WHERE studentID = ?", s.getName(), s.getGpa(), s.getStudentID()) == 0) {
      throw new StudentNotFoundException("no student with ID " + s.getStudentID());
    }
  }

  private List<Student> query(String sql, Object... params) {
    // The ResultSet, statement and connection are closed in reverse order, even when mapping a row
    // fails.
    try (Connection con = ds.getConnection(); PreparedStatement ps = prepare(con, sql, params);
       ResultSet rs = ps.executeQuery()) {
      List<Student> students = new ArrayList<>();
      while (rs.next()) {
        Student s = new Student();
        s.setStudentID(rs.getInt("studentID"));
        s.setName(rs.getString("name"));
        s.setGpa(rs.getDouble("gpa"));
        students.add(s);
      }
      return students;
    } catch (SQLException e) {
      throw new RuntimeException(e);
    }
  }

  private int update(String sql, Object... params) {
    try (Connection con = ds.getConnection(); PreparedStatement ps = prepare(con, sql, params)) {
      return ps.executeUpdate();
    } catch (SQLException e) {
      throw new RuntimeException(e);
    }
  }

  private PreparedStatement prepare(Connection con, String sql, Object... params) throws SQLException {
    PreparedStatement ps = con.prepareStatement(sql);
    for (int i = 0; i < params.length; i++) {
      // JDBC parameter indexes start at 1, so for ("Ann", 3.5) params[0] binds index 1 and
      // params[1] binds index 2.
      ps.setObject(i + 1, params[i]);
    }
    return ps;
  }
}
