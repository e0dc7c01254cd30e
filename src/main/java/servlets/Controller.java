/*
 * Handles every student request in one servlet: the action parameter picks a branch, a fresh
 * StudentDao from DaoFactory does the data work, and the outcome is either forwarded to a JSP with
 * request attributes or printed as a plain text line. Editing takes two requests: update loads the
 * record into updateStudent.jsp, then updateStudent writes the new name and gpa for that id. POST
 * follows the same path because doPost calls doGet.
 */
package servlets;

import dao.DaoFactory;
import dao.StudentDao;
import dao.StudentNotFoundException;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import university.Student;

public class Controller extends HttpServlet {
   protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        
        response.setContentType("text/html");
        PrintWriter out = response.getWriter();
        // A missing or unknown action matches no branch, so the response is sent with no body; the
        // constant-first equals calls keep a null action from throwing.
        String action=request.getParameter("action");
        System.out.println("Action: " + action );
        
        DaoFactory fact=DaoFactory.getInstance();
        StudentDao dao=fact.getStudentDao();
        if ("showAll".equals(action)){
            List<Student> students=dao.findAllStudents();
            // The attribute name is the key the forwarded page has to use to find the list.
            request.setAttribute("studentlist",  students);
            RequestDispatcher rd =getServletContext().getRequestDispatcher("/showAll.jsp");
            // Forward needs an uncommitted response; it works here because nothing has been
            // written to out before it.
            rd.forward(request, response);
        } else if ("findByID".equals(action)){
            String s=request.getParameter("id");
            // A missing or non-numeric id makes parseInt throw NumberFormatException, which leaves
            // doGet uncaught; the same holds for each id and gpa parse below.
            int id=Integer.parseInt(s);
            Student student=dao.findStudentById(id);
            // Absence is reported as null here, while delete and update report it by exception.
            if (student!=null){
                request.setAttribute("aStudent",  student);
                RequestDispatcher rd =getServletContext().getRequestDispatcher("/showStudent.jsp");
                rd.forward(request, response);
            } else  {
               out.println("Student with ID: " + id + " was not found");
            }
            
        }else if ("insert".equals(action)){
            String name = request.getParameter("name");
            String s=request.getParameter("gpa");
            // A null gpa makes parseDouble throw NullPointerException, a malformed one
            // NumberFormatException; the name is passed on unchecked and may be null.
            double gpa=Double.parseDouble(s);
            dao.insertStudent(name, gpa);
            out.println("Student entered successfully");
        } else if ("delete".equals(action)){
            String s=request.getParameter("id");
            int id=Integer.parseInt(s);
            try{
             dao.deleteStudent(id);
             out.println("Student deleted successfully");
            } catch (StudentNotFoundException e){
                // Only StudentNotFoundException is caught, and its message is appended to the
                // text, so the user sees whatever the DAO put in it.
                out.println("Unable to delete: " + e.getMessage());
            }
             
        } else if ("update".equals(action)){
            //obtain the student id
            String s=request.getParameter("id");
            int id=Integer.parseInt(s);
            // Use a StudentDAO to obtain  the student
            Student student=dao.findStudentById(id);
            // Nothing is changed yet; the record only prefills the edit page, and the write
            // happens on a later updateStudent request.
            if (student!=null){
                request.setAttribute("aStudent",  student);
                //call updateStudent.jsp         
                RequestDispatcher rd =getServletContext().getRequestDispatcher("/updateStudent.jsp");
                rd.forward(request, response);                
            } else {
              out.println("Student not found");
            }
        } else if ("updateStudent".equals(action)){
            //obtain the student id
            String s=request.getParameter("id");
            int id=Integer.parseInt(s);
            //obtain the new name
            String name=request.getParameter("name");
            s=request.getParameter("gpa");
            double gpa=Double.parseDouble(s);
            //Create a Student with the given values
            Student student=new Student();
            // The record is built purely from request values, so the id chooses which row is
            // overwritten: id=7, name=Ann, gpa=3.5 replaces student 7's name and gpa.
            student.setStudentID(id);
            student.setName(name);
            student.setGpa(gpa);
            // Use a StudentDAO to update  the student
            //the updateStudent method will throw an exception if     
            //the student is not found
            try{
             dao.updateStudent(student);
             out.println("Student updated successfully");
            } catch (StudentNotFoundException e){
                out.println("Error updating student: " +  e.getMessage());
            }
        }
   }
   /**
    * Form posts get the same action dispatch as GET requests.
    */
   protected void doPost(HttpServletRequest request, HttpServletResponse response)throws ServletException, IOException {
        doGet(request, response);
    }

}
