/*
 * Checks that the StyleService returned by StyleService.get() is the JRE implementation and that
 * its style world holds exactly one sheet, a ModernUIStyleSheet. The test reads the names of the
 * sheet's outer rules, then asks the world for rules by element type to check the Wizard rule's
 * fill-width assignment and the splash view's single Base rule.
 */
package ln.belnovo.impl.jre;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import ln.base_data.other.Bool;
import ln.ui_node.StyleService;
import ln.ui_node.styling.StyleIdentifiers;
import ln.ui_node.styling.UINodeStyleWorld;
import ln.ui_style.stylesheet.StyleSheet;
import ln.ui_style.stylesheet.rules.OuterRule;
import ln.ui_style.stylesheet.rules.Rule;
import app.belnovo.style.modernui.ModernUIStyleSheet;

import org.junit.jupiter.api.Test;

/** J39: the registered StyleService installs the ModernUIStyleSheet with the rules of its element styles into the style world. */
class JREVisualStyleServiceTest {

  @Test
  void modernUiStyleSheetInstalledIntoStyleWorld() {
    StyleService service = StyleService.get();
    assertInstanceOf(JREVisualStyleService.class, service);
    UINodeStyleWorld world = service.getUINodeStyleSheetManager().getStyleWorld();

    List<StyleSheet<?>> sheets = world.getStyleSheets();
    assertEquals(1, sheets.size());
    assertInstanceOf(ModernUIStyleSheet.class, sheets.get(0));
    // Only OuterRule statements are kept, and the cast to Rule gets each name; containsAll allows
    // extra rules and any order, and the full list is the failure message.
    List<String> rules = sheets.get(0).getStatements().stream()
        .filter(OuterRule.class::isInstance).map(r -> ((Rule) r).getName()).toList();
    // the sheet's own rules, then rules of element styles from the first (TextFieldStyle) to the last (TreeTableStyle)
    assertTrue(rules.containsAll(List.of("DefaultSceneRootRule", "DefaultStageBarRule", "TextField", "CheckBox",
        "Button_Default", "MenuButton", "TitledPane", "SplitPane", "Hyperlink", "Label_Default", "Spinner_Default",
        "TilePane", "DefaultStackPaneRule", "Toast", "Popover", "SwitchPaneRule", "Wizard", "Base", "TreeTable")), rules.toString());

    // get(0) takes the first rule matched for the wizard element type, and it fails the test by
    // throwing if none matches.
    OuterRule wizard = world.getOuterRules(StyleIdentifiers.ELEMENT_TYPE_WIZARD).get(0);
    assertEquals("Wizard", wizard.getName());
    assertTrue(wizard.getAssignments().stream().anyMatch(
        a -> a.getProperty().equals(StyleIdentifiers.STYLE_PROPERTY_FILL_WIDTH) && Bool.TRUE.equals(a.getConstant())));
    // The splash view type must match the Base rule alone, so any second rule for that type would
    // fail this list comparison.
    assertEquals(List.of("Base"), world.getOuterRules(StyleIdentifiers.ELEMENT_TYPE_SPLASH_VIEW).stream().map(Rule::getName).toList());
  }
}
