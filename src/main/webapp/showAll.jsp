<%@ page import="java.util.List, university.Student" %>
<table border="1">
<tr><th>ID</th><th>Name</th><th>GPA</th></tr>
<% for (Student s : (List<Student>) request.getAttribute("studentlist")) { %>
<tr><td><%= s.getStudentID() %></td><td><%= s.getName() %></td><td><%= s.getGpa() %></td></tr>
<% } %>
</table>
