// Stand-in for the missing module ln.base_data: FileURI, a URI naming eine Datei.
package ln.base_data.uri;

import org.jetbrains.annotations.NotNull;

public final class FileURI extends AbstractURI<FileURI> {

	public static final URIType<FileURI> TYPE = new URIType<>("FileURI", "Datei", FileURI.class, FileURI::new);
	public static final FileURI NIL = TYPE.NIL();

	private FileURI(URIPath path) {
		super(path);
	}

	public static @NotNull FileURI valueOf(@NotNull URIPath path) {
		return TYPE.of(path);
	}

	@Override
	public @NotNull URIType<FileURI> getDataType() {
		return TYPE;
	}
}
