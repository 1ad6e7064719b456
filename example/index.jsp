<%@ taglib uri="http://cj.com/maxwin" prefix="mw" %>
<html><body>
<mw:maximizeWindow cond="${param.max != 'false'}"/>
<p>After the tag.</p>
</body></html>
