package cn.quanoren.xhsso.client.appactor;

import cn.quanoren.xhsso.bean.SSOUser;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * <b>本接口定义如何应对单点登录行为</b>
 * </p>
 * 
 * <p>
 * 应用系统需要根据实际的登录控制需要来实现该接口的方法，完成在单点登录时将登录用户与本地session进行绑定。
 * </p>
 * 
 * <p>
 * <b>强烈推荐使用java.servlet.HttpSession建立登录控制机制</b>
 * </p>
 * <p>
 * HttpSession机制控制较为简单，在中小应用系统的构建中表现较为优异。
 * </p>
 * <p>
 * 按照HttpSession的建立和管理方式也存在问题，比较明显：1 WebApp级别session管理
 * ，2多个WebApp共享session等。
 * </p>
 * <p>
 * 为了解决这些问题，xhsso在设计时，允许WebApp提供额外的session机制来实现这些要求，换言之，每个应用程序可以自己选择如何控制登录管理机制。
 * </p>
 * <p>
 * xhsso在任何登录管理机制上，它都只关注：
 * <ul>
 * <li>需要登录的应如何判断？</li>
 * <li>发生登录动作时，登录用户需要绑定在哪个位置上？</li>
 * <li>如何扭转到当前访问KU的位置？</li>
 * <li>如何将登录用户信息传递给WebApp使用？</li>
 * <li>如何清理登录用户信息绑定？</li>
 * </ul>
 * </p>
 * <p>
 * 出于这点考虑，xhsso系统提供了一个该接口实现的HttpSession对象的模版类，您可以在其基础上进行登录状态绑定管理。
 * 见cn.news.xhsso.client.appactor.StdHttpSessionBasedActor类。
 * </p>
 * <p>
 * 您还可以充分利用SSOFilter中附加传送的参数，以及从SessionId的认证来源，找到用户信息的检索基础。
 * </p>
 * 
 * 
 */
public interface ICoAppActor {

    /**
     * 检查本地是否登录
     * 
     * @param request
     *            HTTP请求
     * @param response
     *            HTTP应答
     * @return true 如果当前应用系统已经是登录状态。
     * @throws ActorException
     *             异常
     */
    public boolean checkLocalLogin(HttpServletRequest request,
            HttpServletResponse response) throws ActorException;

    /**
     * 获取当前session.
     * 
     * @param request
     *            请求
     * @param response
     *            响应
     * @param autoCreate
     *            找不到时是否进行自动创建的标记
     * @return 会话ID
     * @throws ActorException
     *             异常
     */
    public String getSessionId(HttpServletRequest request,
            HttpServletResponse response, boolean autoCreate)
            throws ActorException;

    /**
     * 是否使用标准HttpSession机制.
     * 
     * @return true or false
     */
    public boolean useStandardHttpSession();

    /**
     * 加载匿名用户
     * 
     * @param request
     *            HTTP请求
     * @param response
     *            HTTP应答
     * @throws ActorException
     *             异常
     */
    public void loadAnonymous(HttpServletRequest request,
            HttpServletResponse response) throws ActorException;

    /**
     * 向SessionId注册当前已登录的用户信息.
     * 
     * @param request
     *            请求
     * @param response
     *            响应
     * @param user
     *            登录用户
     * @throws ActorException
     *             异常
     */
    public void loadLoginUser(HttpServletRequest request,
            HttpServletResponse response, SSOUser user) throws ActorException;

    /**
     * 登出某个SessionId的用户绑定关系.
     * 
     * @param request
     *            请求
     * @param response
     *            响应
     * @throws ActorException
     *             异常
     */
    public void logout(HttpServletRequest request, HttpServletResponse response)
            throws ActorException;

    /**
     * 判断用户是否存在
     * 
     * @param request
     *            HTTP请求
     * @param response
     *            HTTP应答
     * @param user
     *            用户对象（待测试用户）
     * @return true or false
     * @throws ActorException
     *             异常
     */
    public boolean userExist(HttpServletRequest request,
            HttpServletResponse response, SSOUser user) throws ActorException;

    /**
     * 删除用户对象
     * 
     * @param request
     *            HTTP请求
     * @param response
     *            HTTP应答
     * @param user
     *            用户对象（待删除用户）
     * @return true:删除 false:失败
     * @throws ActorException
     *             异常
     */
    public boolean removeUser(HttpServletRequest request,
            HttpServletResponse response, SSOUser user) throws ActorException;

    /**
     * 还原用户对象
     * 
     * @param request
     *            HTTP请求
     * @param response
     *            HTTP应答
     * @param user
     *            用户对象（待还原用户）
     * @return true:成功 false:失败
     * @throws ActorException
     *             异常
     */
    public boolean unremoveUser(HttpServletRequest request,
            HttpServletResponse response, SSOUser user) throws ActorException;

    /**
     * 更新用户对象
     * 
     * @param request
     *            HTTP请求
     * @param response
     *            HTTP应答
     * @param user
     *            用户对象（待更新用户）
     * @return true:成功 false:失败
     * @throws ActorException
     *             异常
     */
    public boolean updateUser(HttpServletRequest request,
            HttpServletResponse response, SSOUser user) throws ActorException;

    /**
     * 添加用户对象
     * 
     * @param request
     *            HTTP请求
     * @param response
     *            HTTP应答
     * @param user
     *            用户对象（待添加用户）
     * @return true:成功 false:失败
     * @throws ActorException
     *             异常
     */
    public boolean addUser(HttpServletRequest request,
            HttpServletResponse response, SSOUser user) throws ActorException;

    /**
     * 启用用户对象
     * 
     * @param request
     *            HTTP请求
     * @param response
     *            HTTP应答
     * @param user
     *            用户对象（待启用用户）
     * @return true:成功 false:失败
     * @throws ActorException
     *             异常
     */
    public boolean enableUser(HttpServletRequest request,
            HttpServletResponse response, SSOUser user) throws ActorException;

    /**
     * 禁用用户对象
     * 
     * @param request
     *            HTTP请求
     * @param response
     *            HTTP应答
     * @param user
     *            用户对象（待禁用用户）
     * @return true:成功 false:失败
     * @throws ActorException
     *             异常
     */
    public boolean disableUser(HttpServletRequest request,
            HttpServletResponse response, SSOUser user) throws ActorException;

    /**
     * 解析用户密码
     * 
     * @param request
     *            HTTP请求
     * @param response
     *            HTTP应答
     * @return 用户密码
     * @throws ActorException
     *             异常
     */
    public String extractUserPwd(HttpServletRequest request,
            HttpServletResponse response) throws ActorException;

    /**
     * 解析用户名
     * 
     * @param request
     *            HTTP请求
     * @param response
     *            HTTP应答
     * @return 用户名
     * @throws ActorException
     *             异常
     */
    public String extractUserName(HttpServletRequest request,
            HttpServletResponse response) throws ActorException;

    /**
     * 登录前执行的一些预处理方法
     * 
     * @param request
     *            HTTP请求
     * @param response
     *            HTTP应答
     * @param errorCode
     *            错误码
     * @return 预处理结果
     * @throws ActorException
     *             执行异常
     */
    public boolean executeBeforeLogin(HttpServletRequest request,
            HttpServletResponse response, StringBuffer errorCode)
            throws ActorException;

    /**
     * 登录后执行的一些后处理方法
     * 
     * @param request
     *            HTTP请求
     * @param response
     *            HTTP应答
     * @param errorCode
     *            错误码
     * @throws ActorException
     *             执行异常
     */
    public void executeAfterLogin(HttpServletRequest request,
            HttpServletResponse response, StringBuffer errorCode)
            throws ActorException;

    /**
     * 判断某用户是否处于启用状态
     * 
     * @param request
     *            HTTP请求
     * @param response
     *            HTTP应答
     * @param user
     *            待判定处于启用状态的用户
     * @return true：启用 false:禁用
     * @throws ActorException
     *             判定异常
     */
    public boolean isUserEnabled(HttpServletRequest request,
            HttpServletResponse response, SSOUser user, StringBuffer errorCode)
            throws ActorException;
}
