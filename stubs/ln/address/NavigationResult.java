// Stand-in for the missing module ln.address: NavigationResult, the outcome of resolving a navigation address on a node tree.
package ln.address;

import com.lucanet.base.collection.list.RList;
import ln.base_data.i18n.UIText;
import ln.base_data.uri.URIPath;
import org.jetbrains.annotations.NotNull;

public final class NavigationResult<T> {

	public enum ResultType {
		SUCCESS,
		ERROR
	}

	private final ResultType resultType;
	private final RList<T> lastNodes;
	private final URIPath restPath;
	private final UIText errorDescription;

	private NavigationResult(ResultType resultType, RList<T> lastNodes, URIPath restPath, UIText errorDescription) {
		this.resultType = resultType;
		this.lastNodes = lastNodes;
		this.restPath = restPath;
		this.errorDescription = errorDescription;
	}

	/** The whole address was resolved; lastNodes is the path of nodes walked, the target last. */
	public static <T> @NotNull NavigationResult<T> success(@NotNull RList<T> lastNodes) {
		return new NavigationResult<>(ResultType.SUCCESS, lastNodes, URIPath.NIL, UIText.NIL);
	}

	/** Resolution stopped at the last of lastNodes; restPath is the part of the address left unresolved. */
	public static <T> @NotNull NavigationResult<T> error(@NotNull RList<T> lastNodes, @NotNull URIPath restPath,
			@NotNull UIText errorDescription) {
		return new NavigationResult<>(ResultType.ERROR, lastNodes, restPath, errorDescription);
	}

	public @NotNull ResultType getResultType() {
		return resultType;
	}

	public @NotNull RList<T> getLastNodes() {
		return lastNodes;
	}

	public @NotNull URIPath getRestPath() {
		return restPath;
	}

	public @NotNull UIText getErrorDescription() {
		return errorDescription;
	}
}
