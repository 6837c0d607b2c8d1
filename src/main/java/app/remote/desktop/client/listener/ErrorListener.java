package app.remote.desktop.client.listener;

/**
 * The actions of a computer row; each gets whether the row is in the recent list, the row's
 * machine and its position.
 */
public interface ErrorListener {
    /**
     * machine is typed as Object, so each implementation casts it to the row type it expects.
     */
    void launchRemoteDesktop(boolean isRecent, Object machine, int position);

    void getRunningApps(boolean isRecent, Object machine, int position);

    void onViewAllClick(boolean isRecent, Object machine, int position);

    void getMachineDetails(boolean isRecent, Object machine, int position);

    void toggleMachine(boolean isRecent, Object machine, int position);

    void onRebootClick(boolean isRecent, Object machine, int position);

    void removeMachine(boolean isRecent, Object machine, int position);

    void onRenameClick(boolean isRecent, Object machine, int position);

    void getMachineSettings(boolean isRecent, Object machine, int position);

    void onWakeUpClick(boolean isRecent, Object machine, int position);
}
