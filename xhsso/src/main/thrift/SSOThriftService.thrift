// The SSO server's service, as the clients call it (framed transport, binary protocol).
include "Configuration.thrift"
include "xhsso.thrift"

namespace java cn.quanoren.xhsso.api.thrift

service SSOThriftService {
  xhsso.OperResult ssoLogin(1: xhsso.VerifyUser user),
  xhsso.OperResult checkGlobalSession(1: xhsso.SessionBean sBean),
  xhsso.SSOUser getGlobalUser(1: xhsso.SessionBean sBean),
  xhsso.OperResult ssoLogout(1: xhsso.SessionBean sBean),
  Configuration.Configuration getConfig(),
  xhsso.SSOUser findUser(1: string userName)
}
