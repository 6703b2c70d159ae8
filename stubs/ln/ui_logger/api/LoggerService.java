// Stand-in for the missing module ln.ui_logger_api: LoggerService, the service type the module declares it uses (UI logging).
package ln.ui_logger.api;

public interface LoggerService {
}
