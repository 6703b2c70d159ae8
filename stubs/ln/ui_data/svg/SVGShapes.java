// Stand-in for the missing module ln.ui_data: SVGShapes, written from its callers in ln.belnovo.
package ln.ui_data.svg;

public class SVGShapes {
}
