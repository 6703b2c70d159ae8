/*
 * Base for style definitions that work against a default stylesheet and a style world, both
 * supplied once through the constructor. A subclass implements style() to define its rules. Every
 * helper is final and forwards to the StyleUtil method of the same name, inserting the stored
 * styleWorld as the first argument, so subclasses build selectors without passing the world
 * around.
 */
package ln.belnovo.style;

import ln.base_data.text.Identifier;
import ln.ui_style.StyleUtil;
import ln.ui_style.stylesheet.DefaultStyleSheet;
import ln.ui_style.stylesheet.rules.ElementSelector;
import ln.ui_style.stylesheet.rules.PathSelector;
import ln.ui_style.styleworld.StyleWorld;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractStyle {
	/**
	 * Protected so subclasses can reach it from style(); none of the helpers in this class read
	 * it.
	 */
	protected final DefaultStyleSheet styleSheet;
	/**
	 * Passed as the first argument to every StyleUtil call below.
	 */
	protected final StyleWorld styleWorld;
	
	/**
	 * Both references are stored as given, without checks, and stay fixed for the life of the
	 * object.
	 */
	protected AbstractStyle(DefaultStyleSheet newStyleSheet, StyleWorld newStyleworld) {
		styleSheet 	= newStyleSheet;
		styleWorld 	= newStyleworld;
	}

	/**
	 * Nothing in this class calls it, so it runs only when a subclass or a caller in the same
	 * package invokes it.
	 */
	protected abstract void style();

	/**
	 * The trailing varargs may be omitted, in which case Java passes an empty array on to
	 * StyleUtil.
	 */
	protected final ElementSelector createTaggedParentElementSelector(Identifier parentTag, 
			 														  Identifier childElementType,
			 														  Identifier... properties) {
		return StyleUtil.createTaggedParentElementSelector(styleWorld, parentTag, 
														   childElementType, properties);
	}
	
	protected final ElementSelector createStatedParentElementSelector(Identifier parentState,
																	  Identifier childElementType,
																	  Identifier... childElementStates) {
		return StyleUtil.createStatedParentElementSelector(styleWorld, parentState, 
			   											   childElementType, childElementStates);
	}
	
	/**
	 * Takes the same arguments as the stated-parent helper above, but forwards to the ancestor
	 * variant in StyleUtil.
	 */
	protected final ElementSelector createStatedAncestorElementSelector(Identifier parentState,
			  Identifier childElementType,
			  Identifier... childElementStates) {
		return StyleUtil.createStatedAncestorElementSelector(styleWorld, parentState, 
					   										 childElementType, childElementStates);
	}
	
	protected final ElementSelector createSimpleElementSelector(Identifier elementType, 
																Identifier... properties) {
		return StyleUtil.createSimpleElementSelector(styleWorld, elementType, properties);
	}
	
	protected final ElementSelector createTaggedParentTaggedChildElementSelector(Identifier parentElementTag,
																				 Identifier parentState,
																				 Identifier childTag,
																				 Identifier childElementType) {
		return StyleUtil.createTaggedParentTaggedChildElementSelector(styleWorld, parentElementTag, 
																	  parentState, childTag, childElementType);
	}
	
	/**
	 * The array must not be null; it is handed to StyleUtil as the same array reference, not a
	 * copy.
	 */
	protected final ElementSelector createHierarchySelector(@NotNull PathSelector[] elementSelectors,
															Identifier elementType,
															Identifier... properties) {
		return StyleUtil.createHierarchySelector(styleWorld, elementSelectors, elementType, properties);
	}
	
	protected final ElementSelector createTaggedParentSelectorWithChildState(Identifier elementTag,
																			 Identifier elementState,
																			 Identifier childTag,
																			 Identifier childType) {
		return StyleUtil.createTaggedParentSelectorWithChildState(styleWorld, elementTag, 
													   			  elementState, childTag, childType);
	}
	
	protected final ElementSelector createTaggedSimpleElementSelector(Identifier elementTag, Identifier elementType, 
																	  Identifier... states) {
		return StyleUtil.createTaggedSimpleElementSelector(styleWorld, elementTag, elementType, states);
	}
	
	protected final ElementSelector createParentChildSelectorWithChildTag(Identifier parentType,
																		  Identifier parentState,
																		  Identifier childTag,
																		  Identifier... childState) {
		return StyleUtil.createParentChildSelectorWithChildTag(styleWorld, parentType, parentState, 
															   childTag, childState);
	}
	
	protected final ElementSelector createParentChildSelectorWithChildStates(Identifier parentType,
																			 Identifier parentState,
																			 Identifier... childStates) {
		return StyleUtil.createParentChildSelectorWithChildStates(styleWorld, parentType, parentState, childStates);						   
	}
	
	protected final ElementSelector createParentChildSelector(Identifier parentType, Identifier childType) {
		return StyleUtil.createParentChildSelector(styleWorld, parentType, childType);
	}
	
	protected final ElementSelector createAncestorSelectorWithChildStates(Identifier ancestorType,
																		  Identifier ancestorStates,
																		  Identifier... childStates) {
		return StyleUtil.createAncestorSelectorWithChildStates(styleWorld, ancestorType, ancestorStates,
															   childStates);
	}

	/**
	 * Builds a single path step from a parent identifier; such steps can be collected into the
	 * array that createHierarchySelector takes.
	 */
	protected final PathSelector createParentPathSelector(@NotNull Identifier parentSelector) {
		return StyleUtil.createParentPathSelector(styleWorld, parentSelector);
	}
	
}
