package ln.belnovo.wizard;

/**
 * Interface, damit das Config bearbeitet werden kann (wenn erforderlich)
 */
public interface Config {
    /**
     * Wird aufgerufen, wenn der Wizard abgebrochen wird.
     */
    void onAbort();
}
