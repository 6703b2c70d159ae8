// Stand-in for the missing module ln.base_data: LocalizationService, the service type the module declares it uses (translations of UI texts).
package ln.base_data.i18n;

public interface LocalizationService {
}
