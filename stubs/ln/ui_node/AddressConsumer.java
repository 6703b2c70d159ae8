// Stand-in for the missing module ln.ui_node: AddressConsumer, resolves a navigation address (a path of node identifiers) below a node.
package ln.ui_node;

import com.lucanet.base.collection.list.WList;

import java.util.ArrayDeque;
import java.util.Deque;

import ln.address.NavigationResult;
import ln.base_data.i18n.UIText;
import ln.base_data.uri.URIPath;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface AddressConsumer {

	/**
	 * The nodes' default: the first segment names a node below (the nearest descendant with that identifier); the rest
	 * of the address is resolved by that node's own address consumer. lastNodes is the path of nodes walked.
	 */
	AddressConsumer DEFAULT = new AddressConsumer() {
		@Override
		public @NotNull NavigationResult<UINode> navigateToURI(@NotNull UINode node, @NotNull URIPath path) {
			int first = 0;
			while (first < path.getSegmentCount() && path.getSegment(first).stringValue().isEmpty()) {
				first++; // an absolute path's leading empty segment
			}
			if (first >= path.getSegmentCount()) {
				return NavigationResult.success(WList.of(node));
			}
			String segment = path.getSegment(first).stringValue();
			UINode target = findDescendant(node, segment);
			if (target == null) {
				return NavigationResult.error(WList.of(node), rest(path, first),
						UIText.DE("Kein Knoten '" + segment + "' unter '" + node.getIdentifier().stringValue() + "'"));
			}
			NavigationResult<UINode> below = target.propAddressConsumer().get().navigateToURI(target, rest(path, first + 1));
			WList<UINode> nodes = WList.of(node);
			nodes.injectAll(below.getLastNodes());
			return below.getResultType() == NavigationResult.ResultType.SUCCESS
					? NavigationResult.success(nodes)
					: NavigationResult.error(nodes, below.getRestPath(), below.getErrorDescription());
		}

		/** Breadth first, so the nearest node with the identifier wins. */
		private @Nullable UINode findDescendant(@NotNull UINode node, @NotNull String identifier) {
			Deque<UINode> queue = new ArrayDeque<>();
			for (UINode child : node.children()) queue.add(child);
			while (!queue.isEmpty()) {
				UINode next = queue.poll();
				if (next.getIdentifier().stringValue().equals(identifier)) return next;
				for (UINode child : next.children()) queue.add(child);
			}
			return null;
		}

		private @NotNull URIPath rest(@NotNull URIPath path, int from) {
			StringBuilder rest = new StringBuilder();
			for (int i = from; i < path.getSegmentCount(); i++) {
				if (rest.length() > 0) rest.append('/');
				rest.append(path.getSegment(i).stringValue());
			}
			return URIPath.valueOf(rest.toString());
		}
	};

	@NotNull NavigationResult<UINode> navigateToURI(@NotNull UINode node, @NotNull URIPath path);
}
