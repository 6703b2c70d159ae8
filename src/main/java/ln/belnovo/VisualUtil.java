/*
 * Wraps visuals into horizontal or vertical panes, and the "inner" variants also tag the pane with
 * TAG_INNER. Unless an identifier is passed in, each pane takes its identifier from the first
 * visual, so an empty array fails the assertion or, with assertions off, throws on visuals[0].
 */
package ln.belnovo;

import ln.base_data.text.Identifier;
import ln.ui_node.styling.TagIdentifiers;
import ln.belnovo.pane.HorizontalPane;
import ln.belnovo.pane.VerticalPane;

import org.jetbrains.annotations.NotNull;

public final class VisualUtil {
	private VisualUtil() {}
	
	public static HorizontalPane asRow(@NotNull Visual... visuals) {
		assert visuals.length > 0 : "Must add at least one visual!";
		HorizontalPane hPane = new HorizontalPane(visuals[0].getIdentifier());
		hPane.addAll(visuals);
		return hPane;
	}
	
	public static VerticalPane asColumn(@NotNull Visual... visuals) {
		assert visuals.length > 0 : "Must add at least one visual!";
		VerticalPane vPane = new VerticalPane(visuals[0].getIdentifier());
		vPane.addAll(visuals);
		return vPane;
	}
	
	public static HorizontalPane asInnerRow(@NotNull Visual... visuals) {
		assert visuals.length > 0 : "Must add at least one visual!";
		HorizontalPane hPane = new HorizontalPane(visuals[0].getIdentifier());
		// The tag is added before the children are added.
		hPane.addTags(TagIdentifiers.TAG_INNER);
		hPane.addAll(visuals);
		return hPane;
	}

	/**
	 * trackExpandX is passed straight to the VerticalPane constructor; the identifier comes from
	 * the caller, not from the visuals.
	 */
	public static VerticalPane asInnerColumn(@NotNull Identifier nodeToCopyFrom, boolean trackExpandX, @NotNull Visual... visuals) {
		assert visuals.length > 0 : "Must add at least one visual!";
		VerticalPane vPane = new VerticalPane(nodeToCopyFrom, trackExpandX);
		vPane.addTags(TagIdentifiers.TAG_INNER);
		vPane.addAll(visuals);
		return vPane;
	}

	public static VerticalPane asInnerColumn(@NotNull Identifier nodeToCopyFrom, @NotNull Visual... visuals) {
		assert visuals.length > 0 : "Must add at least one visual!";
		VerticalPane vPane = new VerticalPane(nodeToCopyFrom);
		vPane.addTags(TagIdentifiers.TAG_INNER);
		vPane.addAll(visuals);
		return vPane;
	}

	/**
	 * This overload has no assertion of its own: an empty array throws
	 * ArrayIndexOutOfBoundsException at visuals[0] before it delegates.
	 */
	public static VerticalPane asInnerColumn(@NotNull Visual... visuals) {
		return asInnerColumn(visuals[0].getIdentifier(), visuals);
	}
	
}
