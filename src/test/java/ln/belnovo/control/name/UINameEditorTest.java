/*
 * Shows a UINameEditor and a UITextEditor in one pane and edits their language grids as a user
 * would. Adding a row, picking a language and typing a value adds that language to the UIName.
 * Removing the selected row drops its language. Setting a new value replaces the rows. Each edit
 * goes through the grid's edit model: the cell is put into edit mode, the editor node that appears
 * is used, and then the edit is committed.
 */
package ln.belnovo.control.name;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.function.Consumer;

import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;
import ln.base_data.locale.LanguageTag;
import ln.base_data.locale.UILanguages;
import ln.base_data.text.Identifier;
import ln.ui_node.control.UIInputField;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.chooser.item.UIItemChooser;
import ln.ui_node.control.grid.CellCoordinate;
import ln.ui_node.control.grid.impl.UIComplexGrid;
import ln.ui_node.control.grid.model.EditChangeListener.EditChange;
import ln.ui_node.window.master.UIFrame;
import ln.belnovo.TestFrames;
import ln.belnovo.TestNodes;
import ln.belnovo.pane.VerticalPane;

import org.junit.jupiter.api.Test;

/** J23: the language rows of a UINameEditor (and UITextEditor) are edited into its UIName (UIText), and a new value refills the rows. */
class UINameEditorTest {

  @Test
  void languageRowsBecomeValue() {
    UINameEditor name = new UINameEditor(Identifier.valueOf("name"), UIName.name(LanguageTag.de_DE, "Haus").text(LanguageTag.en_US, "house").build());
    UITextEditor text = new UITextEditor(Identifier.valueOf("text"), UIText.DE("Hallo"));
    UIFrame frame = TestFrames.show(new VerticalPane(Identifier.valueOf("form")).addAll(name, text));
    // The two grids are told apart by their order in the node tree: the name editor comes first,
    // then the text editor.
    UIComplexGrid grid = TestNodes.all(frame.propRoot().get(), UIComplexGrid.class).get(0);
    UIComplexGrid textGrid = TestNodes.all(frame.propRoot().get(), UIComplexGrid.class).get(1);
    // Labels are read row by row: the header row, then one language and value pair per row.
    assertEquals(List.of("Sprache", "Wert", "Deutsch", "Haus", "English", "house"), labels(frame, grid));

    TestNodes.buttonWithTooltip(frame, "Zeile hinzufügen").fire();
    // Rows are header 0, Deutsch 1, English 2, so the row just added is row 3. The chooser is
    // given the index of French in the full language list.
    edit(grid, CellCoordinate.create(3, 0), UIItemChooser.class,
        chooser -> chooser.choose(TestNodes.list(UILanguages.getAllLanguages()).indexOf(LanguageTag.fr_FR)));
    edit(grid, CellCoordinate.create(3, 1), UIInputField.class, field -> {
      field.setDisplayedText("maison");
      field.commit();
    });
    assertEquals(UIName.name(LanguageTag.de_DE, "Haus").text(LanguageTag.en_US, "house").text(LanguageTag.fr_FR, "maison").build(),
        name.propValue().get());

    // Row 1 holds German; it is selected before the remove button acts on the selection.
    grid.getSelectionManager().requestClearAndSelect(true, CellCoordinate.create(1, 0));
    TestNodes.buttonWithTooltip(frame, "Zeilen entfernen").fire();
    assertEquals(UIName.name(LanguageTag.en_US, "house").text(LanguageTag.fr_FR, "maison").build(), name.propValue().get());
    assertEquals(List.of("Sprache", "Wert", "English", "house", "Français", "maison"), labels(frame, grid));

    name.propValue().set(UIName.DE("Baum"));
    // A new value rebuilds the rows from scratch, so only its single German text remains.
    assertEquals(List.of("Sprache", "Wert", "Deutsch", "Baum"), labels(frame, grid));

    // The text editor's grid has a single German row, so row 1, column 1 is its value cell.
    edit(textGrid, CellCoordinate.create(1, 1), UIInputField.class, field -> {
      field.setDisplayedText("Guten Tag");
      field.commit();
    });
    assertEquals(UIText.DE("Guten Tag"), text.propValue().get());
  }

  /**
   * Starts editing the cell, hands the first editor node of the given type found in the grid to
   * the caller, then commits. The raw cast is needed because the node search is typed by class.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static <N> void edit(UIComplexGrid grid, CellCoordinate cell, Class<N> editorType, Consumer<N> typing) {
    grid.getEditModel().applyChangeToCoordinate(cell, EditChange.EDIT);
    typing.accept((N) TestNodes.first(grid, (Class) editorType, e -> true));
    grid.getEditModel().applyChangeToCoordinate(cell, EditChange.COMMIT);
  }

  /**
   * All labels of the grid, flattened in node order, header labels included.
   */
  private static List<String> labels(UIFrame frame, UIComplexGrid grid) {
    return TestNodes.all(grid, UILabel.class).stream().map(l -> TestNodes.text(l.propText().get(), frame)).toList();
  }
}
