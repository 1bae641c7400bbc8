// Stand-in for the graphics library's renderer.
package app.render;

public interface Renderer {
    void refresh();
}
