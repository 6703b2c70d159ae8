/*
 * Abstract path-entry control that keeps a typed URI and its slash-joined text in two properties
 * that update each other. Editing the text parses it into a URIPath and, when that is not NIL,
 * lets the subclass turn it into a URI through getURI; changing the URI rewrites the text. A
 * choose button and a registered open action both ask the subclass's selectPath for a URI, using
 * the node's window. attachChooser wires the wrapper, input field and button, and detachChooser
 * must later get the same nodes and listener to undo it.
 */
package ln.belnovo.control;

import ln.base_binding.ValueChangeListener;
import ln.base_binding.notnull.ChangeAwareNotNullProperty;
import ln.base_binding.notnull.NotNullProperty;
import ln.base_data.DataType;
import ln.base_data.other.Bool;
import ln.base_data.text.CharBuffer;
import ln.base_data.text.Identifier;
import ln.base_data.text.Text;
import ln.base_data.uri.URIData;
import ln.base_data.uri.URIPath;
import ln.ui_node.UINodeService;
import ln.ui_node.control.UIButton;
import ln.ui_node.control.UIInputField;
import ln.ui_node.event.AbstractAction;
import ln.ui_node.event.Action;
import ln.ui_node.event.ActionContext;
import ln.ui_node.event.ActionIdentifier;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.window.UIWindow;
import ln.belnovo.command.CommandFactory;

import org.jetbrains.annotations.NotNull;

abstract class PathChooser<T extends URIData<T>>
      extends Control
{
   private final NotNullProperty<Text> textProperty = new ChangeAwareNotNullProperty<>(Text.NIL)
   {
      @Override
      protected void changed(
            @NotNull Text oldValue,
            @NotNull Text newValue)
      {
         // Comparing with the text rendered from the current path stops the cycle: when the path
         // listener writes the text, this check finds the two equal and sets nothing.
         var path = textFromPath(pathProperty.get());
         if (!path.equals(newValue)) {
            URIPath textPath = (URIPath) URIPath.TYPE.convert(newValue);
            // Text that does not convert leaves the path unchanged, so the field can hold text
            // that matches no path.
            if (!textPath.isNIL()) {
               pathProperty.set(getURI(textPath));
            }
         }
      }
   };
   private final NotNullProperty<T>    pathProperty;
   private final Action                openAction;

   PathChooser(@NotNull Identifier identifier, @NotNull DataType<T> type, @NotNull ActionIdentifier openActionIdentifier)
   {
      super(identifier);
      pathProperty = new ChangeAwareNotNullProperty<>(type.NIL())
      {
         @Override
         protected void changed(
               @NotNull T oldValue,
               @NotNull T newValue)
         {
            textProperty.set(textFromPath(newValue));
         }
      };
      openAction = new AbstractAction(openActionIdentifier)
      {
         @Override
         protected void doExecute(@NotNull ActionContext context)
         {
            onAction(context.getUINode().getUIWindow().get());
         }
      };
   }

   public final NotNullProperty<T> propPath()
   {
      return pathProperty;
   }

   @NotNull
   protected abstract T getURI(@NotNull URIPath path);

   /**
    * Returning NIL signals that no path was chosen.
    */
   @NotNull
   protected abstract T selectPath(@NotNull UIWindow source);

   final void attachChooser(
         @NotNull UIHorizontalPane wrapper,
         @NotNull UIInputField<Text> pathField,
         @NotNull UIButton chooseButton,
         @NotNull ValueChangeListener<Bool> enableListener)
   {
      install(wrapper);
      installStyling(wrapper);
      installEnableSupport(wrapper, enableListener);
      install(pathField);
      install(chooseButton);

      CommandFactory.synchronizeWithFocus(this, textProperty, pathField, pathField.propValue());

      chooseButton.propOnAction().set(event -> onAction(event.getSource().getUIWindow().get()));
      UINodeService.get().getActionManager().addExecutableActionsTo(wrapper, openAction);
   }

   final void detachChooser(
         @NotNull UIHorizontalPane wrapper,
         @NotNull UIInputField<Text> pathField,
         @NotNull UIButton chooseButton,
         @NotNull ValueChangeListener<Bool> enableListener)
   {
      uninstall(wrapper);
      uninstallStyling(wrapper);
      uninstallEnableSupport(wrapper, enableListener);
      uninstall(pathField);
      uninstall(chooseButton);

      CommandFactory.unsynchronizeWithFocus(this, textProperty, pathField, pathField.propValue());

      chooseButton.propOnAction().set(null);
      UINodeService.get().getActionManager().removeExecutableActionsFrom(wrapper, openAction);
   }

   /**
    * Joins the path's segments with '/' and no leading slash, so segments home and docs give
    * home/docs; a NIL URI or a NIL path gives Text.NIL.
    */
   private static Text textFromPath(@NotNull URIData uri)
   {
      if (uri.isNIL() || uri.getPath().isNIL()) {
         return Text.NIL;
      }
      URIPath path = uri.getPath();
      var buffer = new CharBuffer();
      for (int i = 0; i < path.getSegmentCount(); i++) {
         buffer.append(i == 0 ? path.getSegment(i).stringValue() : "/" + path.getSegment(i).stringValue());
      }
      return Text.valueOf(buffer);
   }

   private void onAction(UIWindow window)
   {
      // Without a window there is nothing to select from, and a NIL result from selectPath
      // likewise leaves the current path as it was.
      if (window == null) {
         return;
      }
      T path = selectPath(window);
      if (path.isNIL()) {
         return;
      }
      pathProperty.set(path);
   }
}
