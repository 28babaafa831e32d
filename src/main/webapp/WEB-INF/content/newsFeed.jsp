<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>News</title></head>
<body>
<s:iterator value="htmlNewsFeedLines">
<div><s:property value="newsLine" escapeHtml="false" /></div>
</s:iterator>
</body>
</html>
