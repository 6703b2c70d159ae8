// Stand-in for the missing module ln.base_lang: VMService, marker of services found through VM.getServiceThrowError.
package ln.base_lang;

public interface VMService {
}
