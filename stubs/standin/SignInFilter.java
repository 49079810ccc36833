package standin;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.ui.plat.common.filter.csrf.CsrfGuard;
import com.hs.lego.ui.plat.user.constants.UserConstant;
import com.hs.lego.ui.plat.user.util.LoginMgrUtil;
import com.hs.lego.ui.tag.LegoTagSupport;
import com.hs.lego.ui.tag.tools.IAuthHandler;
import com.torvirio.util.RestAuthUtil;
import com.torvirio.util.RestConstants;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Stands in for the sign-in service that the web application's pages expect in front of them (it
 * leaves the signed-in user in the session under "currentUser", and under "auth_handler" the
 * authorities it holds, which the user platform answers: an administrator holds every one); the
 * project ships none. A request whose session has no user signs in with HTTP Basic against the one
 * account that the filter's init parameters "user" and "password" name; a wrong or missing account
 * is answered 401.
 * Signing in also does what the sign-in service did for the pages and the REST interface: it keeps
 * the session's CSRF token (which the pages send back as "cfNameHF") and gives a REST token
 * (RestAuthUtil), both answered in response headers of those names ("cfNameHF", "X-Auth-Token").
 * "/logout.do" ends the session and its REST token.
 */
public class SignInFilter implements Filter {

    private String user;

    private String password;

    @Override
    public void init(FilterConfig config) {
        user = config.getInitParameter("user");
        password = config.getInitParameter("password");
    }

    @Override
    public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) req;
        if (request.getRequestURI().equals(request.getContextPath() + "/logout.do")) {
            logout(request, (HttpServletResponse) resp);
            return;
        }
        HttpSession session = request.getSession();
        if (null == session.getAttribute(UserConstant.CURRENT_USER_SESSION)) {
            String auth = request.getHeader("Authorization");
            String expected = Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
            // The header must equal "Basic " plus the encoded account byte for byte. HTTP lets the
            // scheme name come in any case, but this filter answers 401 to "basic" or "BASIC".
            if (null == user || null == password || null == auth || !auth.equals("Basic " + expected)) {
                HttpServletResponse response = (HttpServletResponse) resp;
                response.setHeader("WWW-Authenticate", "Basic realm=\"Security\"");
                response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
                return;
            }
            User current = new User();
            current.setUserID(1L);
            current.setUserName(user);
            current.setIsAdmin("true");
            current.setIpAdr(request.getRemoteAddr());
            current.setSession(session.getId());
            current.setLoginTime(System.currentTimeMillis());
            session.setAttribute(UserConstant.CURRENT_USER_SESSION, current);
            session.setAttribute(LegoTagSupport.AUTH_HANDLER, (IAuthHandler) authId -> ServiceContext
                    .getInstance().getService("userMgr", IUserMgr.class).checkUserIsAdmin(current.getUserID()));
            String csrfToken = CsrfGuard.getInstance().getNewValue();
            session.setAttribute(CsrfGuard.SESSION_KEY_NAME, csrfToken);
            String restToken = UUID.randomUUID().toString();
            int ttl = session.getMaxInactiveInterval();
            RestAuthUtil.registerToken(restToken, user, ttl > 0 ? System.currentTimeMillis() + ttl * 1000L : 0);
            session.setAttribute(RestConstants.X_AUTH_TOKEN, restToken);
            HttpServletResponse response = (HttpServletResponse) resp;
            response.setHeader(CsrfGuard.CHECK_KEY_NAME, csrfToken);
            response.setHeader(RestConstants.X_AUTH_TOKEN, restToken);
        }
        chain.doFilter(req, resp);
    }

    /** ends the session of the request, with its REST token and its place in the login cache */
    private static void logout(HttpServletRequest request, HttpServletResponse response) throws IOException {
        HttpSession session = request.getSession(false);
        if (null != session) {
            String restToken = (String) session.getAttribute(RestConstants.X_AUTH_TOKEN);
            if (null != restToken) {
                RestAuthUtil.removeToken(restToken);
            }
            LoginMgrUtil.clearSessionFromCache(session.getId());
            session.invalidate();
        }
        response.sendRedirect(request.getContextPath() + "/index.do");
    }

    @Override
    public void destroy() {
    }
}
