// Stand-in for the missing module ln.base_data: DirectoryURI, a URI naming ein Verzeichnis.
package ln.base_data.uri;

import org.jetbrains.annotations.NotNull;

public final class DirectoryURI extends AbstractURI<DirectoryURI> {

	public static final URIType<DirectoryURI> TYPE = new URIType<>("DirectoryURI", "Verzeichnis", DirectoryURI.class, DirectoryURI::new);
	public static final DirectoryURI NIL = TYPE.NIL();

	private DirectoryURI(URIPath path) {
		super(path);
	}

	public static @NotNull DirectoryURI valueOf(@NotNull URIPath path) {
		return TYPE.of(path);
	}

	@Override
	public @NotNull URIType<DirectoryURI> getDataType() {
		return TYPE;
	}
}
