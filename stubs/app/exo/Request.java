// Stand-in for the ads SDK's media period id.
package app.exo;

public class Request {
}
