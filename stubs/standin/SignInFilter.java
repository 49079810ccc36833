package standin;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.ui.plat.user.constants.UserConstant;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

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
 * leaves the signed-in user in the session under "currentUser"); the project ships none. A request
 * whose session has no user signs in with HTTP Basic against the one account that the filter's
 * init parameters "user" and "password" name; a wrong or missing account is answered 401.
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
        HttpSession session = request.getSession();
        if (null == session.getAttribute(UserConstant.CURRENT_USER_SESSION)) {
            String auth = request.getHeader("Authorization");
            String expected = Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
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
        }
        chain.doFilter(req, resp);
    }

    @Override
    public void destroy() {
    }
}
