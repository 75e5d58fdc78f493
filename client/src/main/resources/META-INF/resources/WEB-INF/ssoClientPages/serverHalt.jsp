<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%-- GeneralSSOFilter.showHaltPage forwards here when the SSO server cannot be reached. --%>
<html>
<head><title>XHSSO身份服务器</title></head>
<body>
<h1>XHSSO身份服务器停止运行或网络连接存在故障</h1>
<p>由于现在无法连接XHSSO身份服务器，用户现在不能登录和访问协作应用，请稍候再试。</p>
</body>
</html>
