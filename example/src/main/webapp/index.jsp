<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="cn.quanoren.xhsso.bean.SSOUser, org.apache.commons.lang.StringEscapeUtils" %>
<%@ page import="cn.quanoren.xhsso.sessionutils.XSession, cn.quanoren.xhsso.sessionutils.XSessionUtils" %>
<% SSOUser user = (SSOUser) session.getAttribute("ssoUser");
   XSession xsession = XSessionUtils.getSession(request, response);
   Integer visits = (Integer) xsession.getAttribute("visits");
   visits = visits == null ? 1 : visits + 1;
   xsession.setAttribute("visits", visits); %>
<html>
<head><title>Protected page</title></head>
<body>
<h1>Protected page</h1>
<p>Logged in as <span id="user"><%= user == null ? "" : StringEscapeUtils.escapeHtml(user.getUsername()) %></span>
(<%= user == null ? "" : StringEscapeUtils.escapeHtml(user.getNickname()) %>, id <%= user == null ? "" : user.getUserid() %>)</p>
<p>Visits kept in the XSession: <span id="visits"><%= visits %></span></p>
<p><a href="logout.do">Logout</a></p>
</body>
</html>
