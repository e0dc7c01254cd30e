<%@ page import="university.Student" %>
<% Student s = (Student) request.getAttribute("aStudent"); %>
<p>ID: <%= s.getStudentID() %></p>
<p>Name: <%= s.getName() %></p>
<p>GPA: <%= s.getGpa() %></p>
