// Stand-in for the missing module ln.base_data: URI, a URI naming eine Adresse (Pfad).
package ln.base_data.uri;

import org.jetbrains.annotations.NotNull;

public final class URI extends AbstractURI<URI> {

	public static final URIType<URI> TYPE = new URIType<>("URI", "Adresse", URI.class, URI::new);
	public static final URI NIL = TYPE.NIL();

	private URI(URIPath path) {
		super(path);
	}

	public static @NotNull URI valueOf(@NotNull URIPath path) {
		return TYPE.of(path);
	}

	@Override
	public @NotNull URIType<URI> getDataType() {
		return TYPE;
	}
}
