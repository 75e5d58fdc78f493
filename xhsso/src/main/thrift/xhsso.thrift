// The beans exchanged with the SSO server.
namespace java cn.quanoren.xhsso.bean

enum IdentifierType {
  USERNAME = 1
}

struct SSOUser {
  1: i64 userid,
  2: string username,
  3: string nickname,
  4: map<string, string> properties
}

struct SessionBean {
  1: string appName,
  2: string coSessionID,
  3: string gSessionID,
  4: string requestServerIP,
  5: bool consistentCookie
}

struct OperResult {
  1: bool legal,
  2: string resultValue,
  3: string failInfo
}

struct VerifyUser {
  1: string userIdentifier,
  2: IdentifierType identifierType,
  3: string password,
  4: string clientIP,
  5: bool consistent,
  6: string appName
}
