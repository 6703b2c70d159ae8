/*
 * Multi-line text editor control that exposes one TextBlock through two properties. valueProperty
 * is registered under its own key and synchronized with the UI text area, and dataProperty is the
 * DataEditor view. Two change listeners copy each property into the other, with one flag per
 * direction so a copy does not bounce back. doCreateUINode builds the platform text area and
 * registers bind and unbind callbacks that connect prompt text, value, editable and wrap settings.
 */
package ln.belnovo.control;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_binding.notnull.SimpleNotNullProperty;
import ln.base_data.i18n.UIText;
import ln.base_data.i18n.UITextBlock;
import ln.base_data.other.Bool;
import ln.base_data.other.Symbol;
import ln.base_data.text.Identifier;
import ln.base_data.text.TextBlock;
import ln.base_locale.BaseLocaleManager;
import ln.ui_node.UINode;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UITextArea;
import ln.ui_node.control.menu.MenuItemGroup;
import ln.ui_node.window.contextmenu.ListBasedContextMenuModel;
import ln.belnovo.MaxSizePolicy;
import ln.belnovo.command.CommandFactory;
import ln.belnovo.control.table.DataEditor;

import org.jetbrains.annotations.NotNull;

public class TextArea
        extends Control
        implements DataEditor<TextBlock>
{
   private static final Identifier VALUE_KEY = Identifier.valueOf("$textAreaValue");

   private final NotNullProperty<TextBlock> valueProperty = new SimpleNotNullProperty<>(TextBlock.NIL);
   private final NotNullProperty<TextBlock> dataProperty  = new SimpleNotNullProperty<>(TextBlock.NIL);

   private final NotNullProperty<UIText>    promptTextProperty = new SimpleNotNullProperty<>(UIText.NIL);
   private final W_ObservableBoolean        editableProperty   = W_ObservableBoolean.of(true);
   private final W_ObservableBoolean        wrapTextProperty   = W_ObservableBoolean.of(true);

   /**
    * Each flag is true only while its listener is writing the other property. For example, setting
    * value to block B sets updatingData and writes B to data; the data listener then sees the flag
    * and returns instead of writing B back. The finally blocks clear the flag even if a listener
    * throws.
    */
   private boolean updatingData  = false;
   private boolean updatingValue = false;

   public TextArea(@NotNull Identifier identifier)
   {
      super(identifier);
      // Every constructor passes through here, so every instance gets the UNLIMITED maximum width
      // policy.
      propMaxWidthPolicy().set(MaxSizePolicy.UNLIMITED);
      registerProperty(VALUE_KEY, valueProperty);

      // mirror value and data into each other, guarding against re-entrant updates
      valueProperty.addChangeListener((value, oldBlock, newBlock) -> {
         if (!updatingValue) {
            updatingData = true;
            try {
               dataProperty.set(newBlock);
            } finally {
               updatingData = false;
            }
         }
      });
      dataProperty.addChangeListener((value, oldBlock, newBlock) -> {
         if (!updatingData) {
            updatingValue = true;
            try {
               valueProperty.set(newBlock);
            } finally {
               updatingValue = false;
            }
         }
      });
   }

   public TextArea(@NotNull Identifier identifier, @NotNull UIText promptText)
   {
      this(identifier);
      promptTextProperty.set(promptText);
   }

   public TextArea(@NotNull Identifier identifier, @NotNull TextBlock value)
   {
      this(identifier);
      valueProperty.set(value);
   }

   public TextArea(@NotNull Identifier identifier, @NotNull UITextBlock value)
   {
      this(identifier);
      // The block is translated once, with the data format context current at construction, and
      // the stored value is a plain TextBlock.
      valueProperty.set(value.translate(BaseLocaleManager.getDataFormatContext()));
   }

   @Override
   @NotNull
   public Symbol getSymbol()
   {
      return Symbol.TEXTAREA_16;
   }

   @Override
   @NotNull
   protected UINode doCreateUINode()
   {
      @NotNull
      UITextArea textArea = UINodeService.get().getNodeFactory().newTextArea(this);
      // The surface gets a context menu model built from an empty group array.
      textArea.propContextMenuModel().set(new ListBasedContextMenuModel(new MenuItemGroup[0]));
      // The same listener instance is passed to both bind and unbind, so the listener that is
      // added is the one that is removed.
      ValueChangeListener<Bool> enableListener = createEnableListener(textArea);

      return register(
            textArea,
            node -> bindToSurface(node, enableListener),
            node -> unbindFromSurface(node, enableListener)
      );
   }

   @Override
   @NotNull
   public NotNullProperty<TextBlock> propData()
   {
      return dataProperty;
   }

   @NotNull
   public NotNullProperty<UIText> propPromptText()
   {
      return promptTextProperty;
   }

   @NotNull
   public W_ObservableBoolean propEditable()
   {
      return editableProperty;
   }

   @NotNull
   public W_ObservableBoolean propWrapText()
   {
      return wrapTextProperty;
   }

   private void bindToSurface(
         @NotNull UITextArea surface,
         @NotNull ValueChangeListener<Bool> enableListener)
   {
      super.attachToSurface(surface, enableListener);

      surface.propPromptText().bindTo(promptTextProperty);

      // Only valueProperty is tied to the surface; dataProperty follows it through the mirror
      // listeners.
      CommandFactory.synchronize(this, valueProperty, surface.propValue());

      surface.propEditable().synchronizeWith(editableProperty);

      surface.propWrapText().synchronizeWith(wrapTextProperty);
   }

   private void unbindFromSurface(
         @NotNull UITextArea surface,
         @NotNull ValueChangeListener<Bool> enableListener)
   {
      // Undoes each step of bindToSurface, in the same order.
      super.detachFromSurface(surface, enableListener);

      surface.propPromptText().unbind();

      CommandFactory.unsynchronize(this, valueProperty, surface.propValue());

      surface.propEditable().unsynchronize();

      surface.propWrapText().unsynchronize();
   }
}
