<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="cn.quanoren.xhsso.bean.SSOUser, org.apache.commons.lang.StringEscapeUtils" %>
<% SSOUser user = (SSOUser) session.getAttribute("ssoUser"); %>
<html>
<head><title>Protected page</title></head>
<body>
<h1>Protected page</h1>
<p>Logged in as <span id="user"><%= user == null ? "" : StringEscapeUtils.escapeHtml(user.getUsername()) %></span>
(<%= user == null ? "" : StringEscapeUtils.escapeHtml(user.getNickname()) %>, id <%= user == null ? "" : user.getUserid() %>)</p>
<p><a href="logout.do">Logout</a></p>
</body>
</html>
