<%@ page import="university.Student" %>
<% Student s = (Student) request.getAttribute("aStudent"); %>
<form action="Controller" method="post">
<input type="hidden" name="action" value="updateStudent">
<input type="hidden" name="id" value="<%= s.getStudentID() %>">
Name: <input name="name" value="<%= s.getName() %>">
GPA: <input name="gpa" value="<%= s.getGpa() %>">
<input type="submit" value="Update">
</form>
