<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Login</title></head>
<body>
<h1>Login</h1>
<% if (request.getAttribute("failInfo") != null) { %>
<p class="failInfo">Login failed: <%= org.apache.commons.lang.StringEscapeUtils.escapeHtml(String.valueOf(request.getAttribute("failInfo"))) %></p>
<% } %>
<form method="post" action="login.do">
  <p>User name <input name="username"></p>
  <p>Password <input name="password" type="password"></p>
  <p><label><input type="checkbox" name="consistent" value="true"> Keep me logged in</label></p>
  <p><input type="submit" value="Login"></p>
</form>
</body>
</html>
