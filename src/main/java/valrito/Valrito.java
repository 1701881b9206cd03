package valrito;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import valrito.util.MoaFactory;

public class Valrito extends HttpServlet {

	private static final long serialVersionUID = -1401482387282844781L;

	public Valrito() {
		super();	
	}
	
	public void doGet (HttpServletRequest request, HttpServletResponse response)  throws IOException, ServletException
	{
		String res = "";
		
		// last path segment after the context path selects the response
		String prefix = request.getContextPath();
		String reqURI = request.getRequestURI();
		// Everything up to the end of the context path is dropped, and the next line keeps the
		// last segment. Context /valrito with URI /valrito/a/ping gives ping. With an empty context
		// path, indexOf returns 0 and the whole URI is kept.
		String target= reqURI.substring(reqURI.indexOf(prefix)+prefix.length(),reqURI.length());
		target = target.substring(target.lastIndexOf("/") +1,  target.length());
		
		OutputStream out = response.getOutputStream();
				
		// Only an exact match on ping returns plain-text pong. Any other segment, including an
		// empty one, gets the HTML info page.
		if ( target.equals("ping") ) {
			response.setContentType("text/plain");
			res = pong();
		} else {
			response.setContentType("text/html");
			res = hello();
		}
		
		// The body is encoded as UTF-8 and the stream is closed here, so nothing can be written to
		// the response afterwards.
		out.write(res.getBytes("utf-8"));
		out.flush();
		out.close();
	}
	
	public String hello() {
		String res = "<html>\n<head>\t<title>Information</title></head>\n";
		res += "\t<body>\n\t\t<h1>Main Information</h1>\n";
		res += "\tVersion: " + Constants.VERSION + "<br>\n";
		res += "\tQueue: " + MoaFactory.getQueue().size() + "<br>\n";
		res += "\tThreads: " + MoaFactory.getQueue().getCount() + "<br>\n";
		res += "\n\t</body>\n</html>\n";
		return res;
	}

	
	public String getHTML( String title, String message ) {
		String res = "<html>\n<head>\t<title>" + title + "</title></head>\n";
		res += "\t<body>\n\t\t<h1>" + title + "</h1>\n";
		res += message;
		res += "\n\t</body>\n</html>\n";
		return res;
	}
	
	public String pong() {
		return "pong";
	}

}
