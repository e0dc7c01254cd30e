/*
 * Servlet that writes every student row as a plain-text line "ID name gpa", ordered by ID. doGet
 * reads through the ds field; init hands the servlet to MyContainer.
 */
package servlets;

import container.MyContainer;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

public class StudentServlet extends HttpServlet {
  private DataSource ds;

  /**
   * The only way ds is assigned, and doGet depends on it.
   */
  public void setDs(DataSource ds) {
    this.ds = ds;
  }

  public void init() {
    new MyContainer(this);
  }

  protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
    try (Connection con = ds.getConnection();
      ResultSet rs = con.createStatement().executeQuery("SELECT * FROM students ORDER BY studentID")) {
      while (rs.next()) {
        // For example, the row (1, Ann, 3.5) prints "1 Ann 3.5".
        response.getWriter().println(rs.getInt("studentID") + " " + rs.getString("name") + " " + rs.getDouble("gpa"));
      }
    } catch (SQLException e) {
      throw new RuntimeException(e);
    }
  }
}
