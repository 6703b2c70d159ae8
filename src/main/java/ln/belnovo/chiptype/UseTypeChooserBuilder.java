/*
 * Builds a horizontal row of chip-type choosers backed by a ChipTypeModel. attach adds the first
 * chooser. Choosing a chip type that has joker types inserts, right after that chooser, a
 * bracketed group of labels with one nested chooser per joker, and resets the use type to a new
 * UseType. Each chooser's model is kept in modelByChooser, and the nodes inserted after it are
 * kept in itemsByChooser, so a later choice can tear down the old group, nested groups included,
 * before rebuilding. The choosers read the model's list, so attach must run before they are used.
 */
package ln.belnovo.chiptype;

import com.lucanet.binding.collection.list.R_ObservableList;
import com.lucanet.binding.collection.list.W_ObservableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ln.base_binding.ObservableValue;
import ln.base_binding.ValueChangeListener;
import ln.base_binding.bool.W_ObservableBoolean;
import ln.base_binding.notnull.SimpleNotNull;
import ln.base_binding.object.ObjectProperty;
import ln.base_binding.object.SimpleObjectProperty;
import ln.base_data.i18n.UIName;
import ln.base_data.i18n.UIText;
import ln.base_data.text.Text;
import ln.ui_node.UINode;
import ln.ui_node.control.UILabel;
import ln.ui_node.control.access.UINameAccess;
import ln.ui_node.control.access.UITextAccess;
import ln.ui_node.control.chooser.item.UIFilteredItemChooser;
import ln.ui_node.pane.UIHorizontalPane;
import ln.ui_node.styling.TagIdentifiers;
import ln.belnovo.chiptype.waste.ChipType;
import ln.belnovo.chiptype.waste.ChipTypeModel;
import ln.belnovo.chiptype.waste.JokerType;
import ln.belnovo.chiptype.waste.UseType;
import ln.belnovo.control.access.VisualGraphicAccess;
import ln.belnovo.control.chooser.itemchooser.ItemChooserModel;
import ln.belnovo.util.VisualToUINodeFacade;

import org.jetbrains.annotations.NotNull;

class UseTypeChooserBuilder {
	private final UIHorizontalPane pane;
	/**
	 * A single listener instance is kept so that detach removes the same object that attach added.
	 */
	private final ValueChangeListener<UseType> useTypeListener = (obj, oldValue, newValue) -> onUseTypeChanged();
	/**
	 * Holds each chooser's model so disposeChooser can deactivate its value listener.
	 */
	private final Map<UIFilteredItemChooser<ChipType>, ChipTypeChooserModel> modelByChooser = new HashMap<>();
	/**
	 * Maps a chooser to the labels and joker choosers inserted after it; there is no entry when
	 * nothing has been inserted.
	 */
	private final Map<UIFilteredItemChooser<ChipType>, List<UINode>> itemsByChooser = new HashMap<>();
	private final ObjectProperty<UseType> useType = new SimpleObjectProperty<>(null);
	private ChipTypeModel chipTypeModel;
	/**
	 * Set while resetUseType writes the property, so onUseTypeChanged returns early for changes
	 * the builder makes itself.
	 */
	private boolean updatingUseType;
	
	UseTypeChooserBuilder(UIHorizontalPane pane) {
		this.pane = pane;
	}
	
	void attach(ChipTypeModel model, ObjectProperty<UseType> useType) {
		useType.addChangeListener(useTypeListener);
		
		chipTypeModel = model;
		// Links the internal property to the caller's property; detach removes the link with
		// unsynchronize.
		this.useType.synchronizeWith(useType);
		
		UIFilteredItemChooser<ChipType> firstChooser = createChooser();
		pane.add(firstChooser);
	}
	
	void detach(ObjectProperty<UseType> useType) {
		useType.removeChangeListener(useTypeListener);
		chipTypeModel = null;
		this.useType.unsynchronize();
	}
	
	private void onUseTypeChanged() {
		if(updatingUseType) {
			return;
		}
		
	}

	private void refreshChooser(UIFilteredItemChooser<ChipType> changedChooser) {
		// Removing first means the rebuilt group goes in right after the chooser without leaving
		// the previous nodes behind.
		removeJokerChoosers(changedChooser);
		addJokerChoosers(changedChooser);
	}
	
	private void resetUseType() {
		updatingUseType = true;
		
		UseType useType = new UseType();
		this.useType.set(useType);
		
		updatingUseType = false;
	}
	
	private void removeJokerChoosers(UIFilteredItemChooser<ChipType> chooser) {
		List<UINode> uiNodeList = itemsByChooser.get(chooser);
		if(uiNodeList == null) {
			return;
		}
		
		if(!uiNodeList.isEmpty()) {
			// Nested joker choosers are disposed and their own groups removed, recursively, before
			// the node is taken out of the pane.
			for(UINode it : uiNodeList) {
				if(it instanceof UIFilteredItemChooser) {
					@SuppressWarnings("unchecked")
					UIFilteredItemChooser<ChipType> jokerChooser = (UIFilteredItemChooser<ChipType>) it;
					disposeChooser(jokerChooser);
					removeJokerChoosers(jokerChooser);
				}
				pane.propContainerChildren().extract(it);
			}
		}
		// Removing the entry makes the next addJokerChoosers call start a new, empty list.
		itemsByChooser.remove(chooser);
	}

	private static final Text openBracket = Text.valueOf("<");
	private static final Text closeBracket = Text.valueOf(">");
	private static final Text separator = Text.valueOf(", ");
	private static final String keyValueSeparator = ": ";
	
	private void addJokerChoosers(UIFilteredItemChooser<ChipType> chooser) {
		ChipType chipType = chooser.propChosenValue().get();
		if(chipType == null) {
			return;
		}
		
		W_ObservableList<JokerType> jokerTypeList = chipType.propJokerTypeList();
		if(jokerTypeList.isEmpty()) {
			return;
		}else {
			// Each step inserts exactly one node, so the index moves forward by one for every
			// label or chooser.
			final int TextLabel = 1;
			final int TypeHeadline = 1;
			final int TypeChooser = 1;
			
			// Insertion starts just after the chooser. With jokers A and B and the chooser at
			// index 0, the result is: '<' at 1, 'A: ' at 2, a chooser at 3, ', ' at 4, 'B: ' at 5,
			// a chooser at 6 and '>' at 7.
			int index = pane.children().indexOf(chooser);
			index++;
			
			// refreshChooser has already removed this chooser's entry, so a new empty list is
			// created here.
			List<UINode> nodeList = itemsByChooser.computeIfAbsent(chooser, c -> new ArrayList<>());
			
			addTextLabel(pane, index, nodeList, openBracket); // <
			
			// A separator goes before every joker except the first.
			boolean skipSeparator = true;
			Iterator<JokerType> jokerIter = jokerTypeList.iterator(); 
			while(jokerIter.hasNext()) {
				JokerType next = jokerIter.next();
				//if this NOT the 'first time'
				if(!skipSeparator) {
					index += TextLabel;
					addTextLabel(pane, index, nodeList, separator); // separator
				}else {
					skipSeparator = false;
				}
				
				index += TypeHeadline;
				String text = next.getID().stringValue() + keyValueSeparator;
				addHeadlineLabel(pane, index, nodeList, text);
				
				index += TypeChooser;
				UIFilteredItemChooser<ChipType> resultChooser = createChooser();
				pane.propContainerChildren().injectAt(index, resultChooser);
				nodeList.add(resultChooser);
			}
			
			index += TextLabel;
			addTextLabel(pane, index, nodeList, closeBracket); // >
		}
	}
	
	private UIFilteredItemChooser<ChipType> createChooser() {
		ChipTypeChooserModel chipTypeChooserModel = new ChipTypeChooserModel();
		// The model is wrapped for the chooser and then activated with it, so its listener watches
		// that chooser's chosen value.
		UIFilteredItemChooser<ChipType> chooser = UIFilteredItemChooser.create(VisualToUINodeFacade.convertToItemChooserModel(chipTypeChooserModel));
		chipTypeChooserModel.active(chooser);
		modelByChooser.put(chooser, chipTypeChooserModel);
		return chooser;
	}
	
	private void disposeChooser(UIFilteredItemChooser<ChipType> disposeChooser) {
		modelByChooser.remove(disposeChooser).deactivate();
	}
	
	private class ChipTypeChooserModel implements ItemChooserModel<ChipType> {
		private final UITextAccess<ChipType> commentAccess = cT -> new SimpleNotNull<>(UIText.NIL);
		/**
		 * A null chip type is shown with an empty name.
		 */
		private final UINameAccess<ChipType> nameAccess = cT -> cT == null ? new SimpleNotNull<>(UIName.NIL) : cT.getName();
		private ValueChangeListener<ChipType> changeListener;
		
		@Override
		public @NotNull VisualGraphicAccess<ChipType> getGraphicAccess() {
			return VisualGraphicAccess.withoutGraphics();
		}
		
		@Override
		public @NotNull UINameAccess<ChipType> getNameAccess() {
			return nameAccess;
		}
		
		@Override
		public @NotNull UITextAccess<ChipType> getCommentAccess() {
			return commentAccess;
		}
		
		@Override
		public @NotNull W_ObservableBoolean propMandatory() {
			throw new UnsupportedOperationException("snh - not implemented yet: propMandatory");
		}
		
		@Override
		public ChipType getDefaultValue() {
			return null;
		}
		
		@Override
		public @NotNull R_ObservableList<ChipType> getItemList() {
			// Reads chipTypeModel when called, so it relies on attach having set the model.
			return chipTypeModel.propChipTypeList();
		}
		
		public void active(UIFilteredItemChooser<ChipType> changedChooser) {
			// The listener keeps the chooser, and deactivate reads it back from there to
			// unregister.
			changeListener = new ChipTypeChangeListener(changedChooser);
			changedChooser.propChosenValue().addChangeListener(changeListener);
		}
		
		public void deactivate() {
			((ChipTypeChangeListener) changeListener).chooser.propChosenValue().removeChangeListener(changeListener);
		}
	
	}
	
	private class ChipTypeChangeListener implements ValueChangeListener<ChipType> {
		private final @NotNull UIFilteredItemChooser<ChipType> chooser;
		
		private ChipTypeChangeListener(@NotNull UIFilteredItemChooser<ChipType> chooser) {
			this.chooser = chooser;
		}
		
		@Override
		public void changed(ObservableValue<ChipType> observable, ChipType oldValue, ChipType newValue) {
			// Rebuilds this chooser's joker group first, then replaces the use type with a new
			// UseType.
			refreshChooser(chooser);
			resetUseType();
		}
	}
	
	private void addTextLabel(UIHorizontalPane pane, int index, List<UINode> uiNodeList, Text text) {
		UILabel label = UILabel.create(text);
		pane.propContainerChildren().injectAt(index, label);
		uiNodeList.add(label);
	}
	
	private void addHeadlineLabel(UIHorizontalPane pane, int index, List<UINode> uiNodeList, String text) {
		UILabel label = UILabel.create(Text.valueOf(text));
		pane.propContainerChildren().injectAt(index, label);
		// Joker names get the headline style tag; brackets and separators stay plain labels.
		label.getStyleOrganizer().addTag(TagIdentifiers.TAG_HEADLINE);
		uiNodeList.add(label);
	}
}
