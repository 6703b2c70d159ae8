/*
 * Connects the inspector's visual, layout and style trees, the window's focus owner and the
 * line-indicator checkbox to listeners that update labels, indicators, reports and navigation
 * buttons. Each listener is built lazily by its factory method and cached in a field. Because of
 * that cache, detachListeners removes the same instances that attachListeners added. All three
 * tree listeners first reapply the line-indicator visibility from the checkbox and then act only
 * on a non-null selection.
 */
package app.belnovo.inspector;

import ln.base_binding.ValueChangeListener;
import ln.base_data.i18n.UIText;
import ln.base_data.other.Bool;
import ln.base_data.text.Text;
import ln.ui_node.UINode;
import ln.ui_node.styling.StyleableUINode;
import ln.ui_style.stylesheet.ElementStyleSheet;
import ln.belnovo.Visual;
import ln.belnovo.control.CheckBox;

class InspectorListeners {
    private ValueChangeListener<Bool> indicatorListener = null;
    private final VisualInspector inspector;
    private ValueChangeListener<Visual> visualListener = null;
    private ValueChangeListener<UINode> layoutListener = null;
    private ValueChangeListener<StyleableUINode> styleListener = null;
    private ValueChangeListener<UINode> focusListener = null;
    InspectorListeners(VisualInspector inspector) {
        this.inspector = inspector;
    }

    void attachListeners() {
        // The visual tree is used only when available; only then is visualListener created, which
        // is why detachListeners checks it for null.
        if(inspector.isVisualAvailable()) {
            inspector.getVisualTree().getTreeSelectionModel().propLeadSelectedItem().addChangeListener(visualTreeListener());
        }
        inspector.getLayoutTree().getTreeSelectionModel().propLeadSelectedItem().addChangeListener(layoutTreeListener());
        inspector.getStyleTree().getTreeSelectionModel().propLeadSelectedItem().addChangeListener(styleTreeListener());
        inspector.getWindow().getFocusOwner().addChangeListener(focusListenerSource());
        inspector.getLineIndicator().propSelected().addChangeListener(indicatorListener(inspector.getLineIndicator()));
    }

    void detachListeners() {
        if(visualListener!=null) inspector.getVisualTree().getTreeSelectionModel().propLeadSelectedItem().removeChangeListener(visualListener);
        inspector.getLayoutTree().getTreeSelectionModel().propLeadSelectedItem().removeChangeListener(layoutListener);
        inspector.getStyleTree().getTreeSelectionModel().propLeadSelectedItem().removeChangeListener(styleListener);
        inspector.getLineIndicator().propSelected().removeChangeListener(indicatorListener);
        inspector.getWindow().getFocusOwner().removeChangeListener(focusListener);
    }

    private ValueChangeListener<Bool> indicatorListener(CheckBox box) {
        if(indicatorListener == null) {
            // Reads the box's current selection instead of the event's newVal, so the indicator
            // follows whatever the checkbox shows at call time.
            indicatorListener = (obsVal, oldVal, newVal) -> inspector.getIndicator().toggleLineVisibility(box.propSelected().get());
        }
        return indicatorListener;
    }

    private ValueChangeListener<Visual> visualTreeListener() {
        if(visualListener == null) {
            visualListener = (observable, oldVal, newVal) -> {
                inspector.getIndicator().toggleLineVisibility(inspector.getLineIndicator().propSelected().get());
                if(newVal!=null) {
                    // Label reads "Class 'identifier' (tail)", where tail is toString from the
                    // first '@' on; for example a toString of "Button@1f3a" gives "@1f3a".
                    inspector.getInspectedValueLabel().propText().set(UIText.textDE("%1 '%2' (%3)")
                            .param("%1", Text.valueOf(newVal.getClass().getSimpleName()))
                            .param("%2", newVal.getIdentifier())
                            .param("%3", Text.valueOf(newVal.toString().substring(newVal.toString().indexOf('@'))))
                            .build());
                    // With a stylesheet present only its element type is printed to the console;
                    // without one the stylesheet label says so.
                    if(newVal.propElementStyleSheet().get() != null) {
                        System.out.println(((ElementStyleSheet) newVal.propElementStyleSheet().get()).getElementType());
                    } else {
                        inspector.getVisualStyleSheetLabel().propText().set(Text.valueOf(newVal.getClass().getSimpleName() + " has no stylesheet"));
                    }
                }
            };
        }
        return visualListener;
    }

    private ValueChangeListener<UINode> layoutTreeListener() {
        if(layoutListener == null) {
           layoutListener = (obsVal, oldVal, newVal) -> {
               inspector.getIndicator().toggleLineVisibility(inspector.getLineIndicator().propSelected().get());
               if(newVal!=null) {
                   // Order for a layout selection: refresh value rows, show the layout indicator
                   // with flag true, rebuild the go-to-owner buttons, then set the label.
                   inspector.refreshValueRows(newVal);
                   inspector.showLayoutIndicator(newVal, true);
                   inspector.fillNodeButtons(newVal, inspector.getGoToOwnerWrapper());
                   inspector.getInspectedUINodeLabel().propText().set(UIText.textDE("%1 '%2'")
                           .param("%1", Text.valueOf(newVal.getClass().getSimpleName()))
                           .param("%2", newVal.getIdentifier()).build());
               }
           };
        }
        return layoutListener;
    }

    private ValueChangeListener<StyleableUINode> styleTreeListener() {
        if(styleListener == null) {
            styleListener = (obsVal, oldVal, newVal) -> {
                inspector.getIndicator().toggleLineVisibility(inspector.getLineIndicator().propSelected().get());
                if(newVal!=null) {
                    // Every report is refreshed with the newly selected styleable node.
                    inspector.getReports().forEach(report -> report.refresh(newVal));
                    // The layout indicator needs a UINode and is shown here with flag false; other
                    // styleable nodes skip it.
                    if(newVal instanceof UINode) inspector.showLayoutIndicator((UINode)newVal, false);
                    // The identifier part is empty for an empty identifier, otherwise " 'id'"; for
                    // example id "ok" gives "Button 'ok' (type)".
                    inspector.getInspectedStyleableLabel().propText().set(UIText.textGlobal("%1%2 (%3)")
                            .param("%1", Text.valueOf(newVal.getClass().getSimpleName()))
                            .param("%2", !newVal.getIdentifier().stringValue().isEmpty() ? Text.valueOf(" '" + newVal.getIdentifier().stringValue() + "'") : Text.NIL)
                            .param("%3", newVal.getElementType().getIdentifier()).build());
                    inspector.fillStyleableNodeButtons(newVal, inspector.getGoToParentWrapper());
                }
            };
        }
        return styleListener;
    }

    private ValueChangeListener<UINode> focusListenerSource() {
        if(focusListener == null) {
            focusListener = (obsVal, oldVal, newVal) -> {
                // A null focus owner leaves the last focus text on the label.
                if(newVal != null) {
                    inspector.getInspectedFocusLabel().propText().set(Text.valueOf("FocusOwner: " + newVal.getClass().getSimpleName() + " '" + newVal.getIdentifier().stringValue() +"' (" + newVal.hashCode() +")"));
                }
            };
        }
        return focusListener;
    }
}
