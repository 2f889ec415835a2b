/*
 * Login-flow callback: each instance handles one response or error type, chosen by mode, and
 * updates the LoginViewModel. After a successful user-data response (mode 3) the flow chains on
 * its own: it requests permissions, handled by modes 6 and 7, and a permission success then
 * requests gym settings, handled by the default branch. The default branch opens a websocket
 * socket.io connection and then reports COMPLETED. Each branch casts its argument to the type its
 * mode expects and returns Unit.
 */
package com.alteren;

import android.os.AsyncTask;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.AdminUserDataDao;
import com.alteren.network.responsedaos.EndpointsForEmailDao;
import com.alteren.network.responsedaos.GymSettingsDao;
import com.alteren.network.responsedaos.LoginDao;
import com.alteren.network.responsedaos.RequestValidDao;
import com.alteren.network.responsedaos.SimpleMessageDao;
import com.alteren.network.responsedaos.UserPermissionsDao;

import io.socket.client.IO;
import io.socket.client.Socket;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResponseHandler implements Function1 {

    /**
     * Selects the branch in invoke; 8, or any value not listed, goes to the default gym-settings
     * branch.
     */
    public final int mode;
    public final LoginViewModel owner;

    public ResponseHandler(LoginViewModel viewModel, int i) {
        this.mode = i;
        this.owner = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = null;
        LoginViewModel viewModel = this.owner;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                RequestValidDao it = (RequestValidDao) obj;
                if (it.getData().isValid()) {
                    viewModel.loginState.postValue(LoginState.PASSWORD_CHANGED);
                } else {
                    viewModel.showMessage(it.getErrorToShowOnFlow());
                }
                return unit;
            case 1:
                LoginDao loginDao = (LoginDao) obj;
                // No accounts shows an error; exactly one is selected at once; two or more are
                // posted as a list and loading stops so the user can choose.
                int size = loginDao.getAccountsLoginData().size();
                if (size != 0) {
                    if (size != 1) {
                        viewModel.setLoading(false);
                        viewModel.loginState.postValue(new AccountsFound(loginDao.getAccountsLoginData()));
                    } else {
                        viewModel.selectAccount((LoginDao.AccountLoginData) loginDao.getAccountsLoginData().get(0));
                    }
                } else {
                    viewModel.showError(new TextSource(null, R.string.No_accounts_were_found, null));
                }
                return unit;
            case 2:
                ErrorResult error = (ErrorResult) obj;
                // Code 401 gets a fixed message; any other code shows error.message, or Unexpected_error when
                // it is empty.
                if (error.code == 401) {
                    viewModel.showMessage("Wrong username/password");
                } else if (error.message.isEmpty()) {
                    viewModel.showError(new TextSource(null, R.string.Unexpected_error, null));
                } else {
                    viewModel.showMessage(error.message);
                }
                return unit;
            case 3:
                AdminUserDataDao adminUserDataDao = (AdminUserDataDao) obj;
                viewModel.getSession().userData = adminUserDataDao.getData();
                String String = adminUserDataDao.getData().getEmail();
                PreferenceUtils.getAppPreferences().edit().putString("EMAIL", String).commit();
                Integer customerId = adminUserDataDao.getData().getCustomerId();
                // A null customer id is stored as 0.
                int intValue = customerId != null ? customerId.intValue() : 0;
                PreferenceUtils.getAppPreferences().edit().putInt("USER_ID", intValue).commit();
                // The permissions request is chained here: mode 6 handles success and mode 7
                // handles errors.
                viewModel.subscribeActual(false, false, ((FcmTokenUploader) viewModel.getRepository()).retrofit.getApiCalls(ApiEndpoint.defaultBaseUrl).getUserPermissions(), new ResponseHandler(viewModel, 6), new ResponseHandler(viewModel, 7));
                return unit;
            case 4:
                EndpointsForEmailDao endpointsForEmailDao = (EndpointsForEmailDao) obj;
                viewModel.loginState.postValue(new GymsFound(endpointsForEmailDao.getData().getEndPoints()));
                return unit;
            case 5:
                SimpleMessageDao simpleMessageDao = (SimpleMessageDao) obj;
                if (simpleMessageDao.validate()) {
                    viewModel.loginState.postValue(LoginState.OTP_REQUESTED);
                } else {
                    SimpleMessageDao.Data data = simpleMessageDao.getData();
                    if (data != null) {
                        str = data.getMessage();
                    }
                    // When data is null, str stays null and showMessage receives null.
                    viewModel.showMessage(str);
                }
                return unit;
            case 6:
                UserPermissionsDao it2 = (UserPermissionsDao) obj;
                viewModel.getSession().permissions = it2.getData();
                // The same text goes to the app log and to the crash logger.
                String string = "received permissions ".concat(java.lang.String.valueOf(it2.getData()));
                AppLog.INSTANCE.log(string);
                CrashLogger crashLogger = CrashLogger.getInstance();
                crashLogger.log(string);
                // Gym settings are requested only after permissions arrive, so the final step
                // always has permissions in the session.
                viewModel.subscribeOnError(SubscriptionMode.ERRORS, ((FcmTokenUploader) viewModel.getRepository()).retrofit.getApiCalls(ApiEndpoint.defaultBaseUrl).getGymSettings(), new ResponseHandler(viewModel, 8));
                return unit;
            case 7:
                ErrorResult it3 = (ErrorResult) obj;
                viewModel.onError(it3);
                String string2 = "permissions call error ".concat(java.lang.String.valueOf(it3));
                AppLog.INSTANCE.log(string2);
                CrashLogger crashLogger2 = CrashLogger.getInstance();
                crashLogger2.log(string2);
                return unit;
            default:
                GymSettingsDao it4 = (GymSettingsDao) obj;
                viewModel.getSession().gymSettings = it4.getGymSettings();
                SocketManager socketManager = SocketManager.INSTANCE;
                try {
                    IO.Options options = new IO.Options();
                    // Limits socket.io to the websocket transport.
                    options.transports = new String[]{"websocket"};
                    TypApp appState = TypApp.instance;
                    Socket socket = IO.socket(ApiEndpoint.defaultBaseUrl, options);
                    // Each SocketEventListener variant is bound to one event name; the connect
                    // handler is given the socket itself.
                    socket.on("connect_error", new SocketEventListener(0));
                    socket.on("error", new SocketEventListener(1));
                    socket.on("connect", new SocketConnectListener(socket));
                    socket.on("twilio/instructor-connected", new SocketEventListener(2));
                    socket.on("twilio/room-completed", new SocketEventListener(3));
                    socket.on("chat/room-new-message", new SocketEventListener(4));
                    socket.on("chat/room-created", new SocketEventListener(5));
                    // The socket is handed to a background runnable; this call does not wait for
                    // it.
                    AsyncTask.execute(new BottomSettleRunnable(23, socket));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // These run even when socket setup threw, so login finishes whether or not the
                // socket was created.
                viewModel.setLoading(false);
                viewModel.loginState.postValue(LoginState.COMPLETED);
                return unit;
        }
    }
}
