// Stand-in for the missing module ln.base_data: InvalidDataException, thrown when a text does not parse into a type.
package ln.base_data;

public class InvalidDataException extends RuntimeException {

	public InvalidDataException(String message) {
		super(message);
	}
}
