/*
 * Puts four leaf visuals into one pane of a test frame, then sets values on each visual after it
 * is shown and reads them back from the UINodes that visual owns. The splash view's node is
 * reached as the first child of the frame's root and searched for the progress view, image view
 * and label inside it. The other three nodes are found with TestFrames.nodeOf. The status text is
 * changed twice, so the label must follow later changes, not only the value present when it was
 * bound.
 */
package ln.belnovo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ln.base_data.i18n.UIText;
import ln.base_data.other.Image;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.base_data.uri.URI;
import ln.base_data.uri.URIPath;
import ln.ui_node.UIImageView;
import ln.ui_node.UINode;
import ln.ui_node.UIWebView;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.progress.BackgroundTask;
import ln.ui_node.control.progress.ProgressForm;
import ln.ui_node.control.progress.UIProgressView;
import ln.ui_node.styling.TagIdentifiers;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.image.ImageView;
import ln.belnovo.pane.VerticalPane;
import ln.belnovo.progress.ProgressView;
import ln.belnovo.splash.SplashView;

import org.junit.jupiter.api.Test;

/** J11: SplashView, ProgressView, ImageView and WebView pass their values on to their shown nodes. */
class LeafVisualTest {

  @Test
  void leafVisualsBindTheirValuesToTheirNodes() {
    SplashView splash = new SplashView(Identifier.valueOf("splash"));
    ProgressView progress = new ProgressView(Identifier.valueOf("progress"), ProgressForm.BAR);
    ImageView image = new ImageView(Identifier.valueOf("logo"), Symbol.INFORMATION_16);
    WebView web = new WebView();
    VerticalPane pane = new VerticalPane(Identifier.valueOf("leaves"), false);
    pane.addAll(splash, progress, image, web);
    UIFrame frame = TestFrames.show(pane);

    // The task's status info feeds the splash label; setting it again below must update the same
    // label.
    BackgroundTask<Void> task = new BackgroundTask<>(false);
    task.getStatusInfo().set(Text.valueOf("Lade Module"));
    splash.propTask().set(task);
    splash.propImage().set(Image.valueOf(Symbol.WIZARD));
    // The splash view was added to the pane first, so its node is the root's first child.
    UINode splashNode = frame.propRoot().get().children().iterator().next();
    assertSame(task, TestNodes.first(splashNode, UIProgressView.class, p -> true).propTask().get());
    assertEquals(Image.valueOf(Symbol.WIZARD), TestNodes.first(splashNode, UIImageView.class, v -> true).propImageData().get());
    UILabel status = TestNodes.first(splashNode, UILabel.class, l -> true);
    assertEquals("Lade Module", TestNodes.text(status.propText().get(), frame));
    task.getStatusInfo().set(Text.valueOf("Fertig"));
    assertEquals("Fertig", TestNodes.text(status.propText().get(), frame));
    // Visibility, tooltip and tag are values every visual has; they are checked on the splash
    // view's own node, not on a node inside it.
    splash.propVisible().set(false);
    splash.propTooltip().set(UIText.DE("Startet"));
    splash.addTags(TagIdentifiers.TAG_INNER);
    assertFalse(splashNode.propVisible().isTrue());
    assertEquals(Identifier.valueOf("splash"), splashNode.getIdentifier());
    assertEquals(UIText.DE("Startet"), splashNode.getTooltipManager().propTooltipText().get());
    assertTrue(splashNode.getStyleOrganizer().getTags().contains(TagIdentifiers.TAG_INNER));

    progress.propTask().set(task);
    progress.propIsTextVisible().set(false);
    // nodeOf returns the innermost node the visual owns, here the progress view node, cast through
    // the generic return type.
    UIProgressView bar = TestFrames.nodeOf(frame, progress);
    assertSame(task, bar.propTask().get());
    assertTrue(bar.propIsTextVisible().isFalse());

    UIImageView logo = TestFrames.nodeOf(frame, image);
    assertEquals(Image.valueOf(Symbol.INFORMATION_16), logo.propImageData().get());
    // The fit width is set after showing, so the assertion shows that the image node follows the
    // visual.
    image.propFitWidth().set(32);
    assertEquals(32, logo.propFitWidth().get());

    // The address is a relative path; the browser node must receive an equal address and the
    // JavaScript flag.
    web.propAddress().set(URI.valueOf(URIPath.valueOf("hilfe/index.html")));
    web.propJavaScriptEnabled().set(true);
    UIWebView browser = TestFrames.nodeOf(frame, web);
    assertEquals(web.propAddress().get(), browser.propAddress().get());
    assertTrue(browser.propJavascriptEnabled().isTrue());
    // The visual's location is read as a string and only has to contain the path, whatever it is
    // resolved against.
    assertTrue(web.getLocation().getValueAsObject().contains("hilfe/index.html"));
  }
}
