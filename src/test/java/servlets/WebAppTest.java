/*
 * Integration tests that send HTTP requests to the web application at localhost:8080 and check the
 * text of the responses. The insert helper adds a student through the Controller and then scans
 * the showAll page for the matching row to recover the generated ID. Later steps use that ID to
 * exercise find, update, delete and StudentServlet.
 */
package servlets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class WebAppTest {

  /**
   * Setting doOutput only when a form is given makes HttpURLConnection send a POST with that body;
   * otherwise it sends a GET. The response is read fully into a string.
   */
  private static String http(String path, String form) throws Exception {
    HttpURLConnection con = (HttpURLConnection) new URL("http://localhost:8080/" + path).openConnection();
    if (form != null) {
      con.setDoOutput(true);
      con.getOutputStream().write(form.getBytes());
    }
    return new String(con.getInputStream().readAllBytes());
  }

  private static String get(String query) throws Exception {
    return http("Controller?action=" + query, null);
  }

  private static int insert(String name, String gpa) throws Exception {
    get("insert&name=" + name + "&gpa=" + gpa);
    // Captures the ID cell in front of the name and gpa cells; for example,
    // "<td>7</td><td>Ann</td><td>3.5</td>" yields 7.
    Matcher m = Pattern.compile("<td>(\\d+)</td><td>" + name + "</td><td>" + gpa + "<").matcher(get("showAll"));
    assertTrue(m.find());
    return Integer.parseInt(m.group(1));
  }

  @Test
  public void insertedStudentsAreShownAll() throws Exception {
    // A request to Controller with no action is expected to return an empty body.
    assertTrue(http("Controller", null).isEmpty());
    int ann = insert("Ann", "3.5");
    // Expects the IDs to increase, so Bob, inserted after Ann, gets the larger ID.
    assertTrue(ann < insert("Bob", "2.75") && get("showAll").contains("<td>Ann</td><td>3.5</td>"));
  }

  @Test
  public void findByIdShowsStudentOrNotFound() throws Exception {
    String page = get("findByID&id=" + insert("Cid", "3.1"));
    assertTrue(page.contains("Name: Cid") && page.contains("GPA: 3.1"));
    assertTrue(get("findByID&id=999999").contains("Student with ID: 999999 was not found"));
  }

  @Test
  public void updateFormPostsUpdateStudent() throws Exception {
    int id = insert("Dee", "2.0");
    assertTrue(get("update&id=" + id).contains("value=\"Dee\""));
    // Posts the update form; the findByID request that follows checks that the new values were
    // stored.
    http("Controller", "action=updateStudent&id=" + id + "&name=Dora&gpa=3.9");
    String page = get("findByID&id=" + id);
    assertTrue(page.contains("Name: Dora") && page.contains("GPA: 3.9"));
    assertTrue(get("update&id=999999").contains("Student not found"));
    assertTrue(get("updateStudent&id=999999&name=X&gpa=1").contains("Error updating student: "));
  }

  @Test
  public void deleteRemovesStudentOnce() throws Exception {
    int id = insert("Eve", "1.5");
    assertTrue(get("delete&id=" + id).contains("Student deleted successfully"));
    assertFalse(get("showAll").contains("<td>Eve</td>"));
    // The row is already gone, so a second delete of the same ID must report failure.
    assertTrue(get("delete&id=" + id).contains("Unable to delete: "));
  }

  @Test
  public void studentServletListsInsertedStudent() throws Exception {
    int id = insert("Fay", "3.3");
    assertTrue(http("StudentServlet", null).contains(id + " Fay 3.3"));
  }
}
