// The SSO server's client settings. Configuration.java is committed as it is and is not
// generated from this file: it is only included, so that getConfig has its type.
namespace java cn.quanoren.xhsso.bean

struct Configuration {
  1: required string globalLoginUrl,
  2: required string regUserFullUrl,
  3: required string cookieDomain,
  4: required string cookiePath,
  5: required i32 cookieExpire,
  6: optional string defaultUrlAfterLogin
}
