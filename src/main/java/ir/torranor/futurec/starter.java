/*
 * Runs an Android service that builds the shared B4A process runtime once and then acts as a UDP
 * bridge between the app's activities and a networked device. onCreate creates processBA, runs
 * main's process-global setup by reflection and registers this class's event subs, and
 * onStartCommand either runs handleStart at once or queues it behind pending layouts. Outgoing
 * commands go through _udpsendstring, which binds the socket on first use and broadcasts. Incoming
 * packets reach _udp_packetarrived, which sends fixed tags to the settings activities and passes
 * everything else to _getdata. _getdata reads the static _nextcmd and _devicename to pick which
 * activity gets a reply, and gathers file chunks in _getfile and report rows in _replist.
 */
package ir.torranor.futurec;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends Service{

    /**
     * Wraps the broadcast intent under the "b4a_internal_intent" extra and starts this service
     * through StarterHelper, so a broadcast can bring the service up.
     */
    public static class starter_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            Intent in = new Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
        }

    }
	/**
	 * Set to the latest instance in onCreate.
	 */
	static starter mostCurrent;
	/**
	 * Built once per process and reused by later service instances; every static handler below
	 * raises events and calls subs through it.
	 */
	public static BA processBA;
    private ServiceHelper _service;

    public static Class<?> getObject() {
        return starter.class;
    }

	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds the runtime; a recreated service skips to
        // wiring a fresh ServiceHelper onto the existing processBA.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "ir.torranor.futurec", "ir.torranor.futurec.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Any reflection failure is rethrown unchecked, so creation stops rather than
                // running with uninitialised process globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's subs in htSubs, which handleStart later searches for
            // "service_start".
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.torranor.futurec.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When runWaitForLayouts returns false, the service logs the fact and stops itself right
        // after creation.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
	}
		@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // If StarterHelper accepts the runnable, the empty statement leaves it in charge of
        // calling handleStart; otherwise the start is queued as a wait-for-layout task that
        // unpauses, raises service_create, handles the intent and then removes itself from the
        // queue.
        if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
            ;
        else {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        // The hook runs in both branches, and START_NOT_STICKY tells Android not to recreate the
        // service after it is killed unless a start is pending.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// If no service_start sub is registered, nothing is raised; if the sub declares a
    	// parameter, the intent is first wrapped by StarterHelper so it can be passed along.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
            }
            else{
    			processBA.raiseEvent(null, "service_start");
            }
        }
    }
    
	@Override
	public void onTimeout(int startID) {
    	BA.LogInfo("** Service (starter) Timeout **");
        anywheresoftware.b4a.objects.collections.Map result = new anywheresoftware.b4a.objects.collections.Map();
        result.Initialize();
        result.Put("StartId", startID);
        processBA.raiseEvent(null, "service_timeout", result);
	}

	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public ir.torranor.futurec.main _main = null;
public ir.torranor.futurec.act_home _act_home = null;
public ir.torranor.futurec.mycode _mycode = null;
public ir.torranor.futurec.externaldip_act _externaldip_act = null;
public ir.torranor.futurec.pboxsetting_act _pboxsetting_act = null;
public ir.torranor.futurec.sendersetting_act _sendersetting_act = null;
public ir.torranor.futurec.bachsetting _bachsetting = null;
public ir.torranor.futurec.mdl _mdl = null;
public ir.torranor.futurec.pb_act_bachkalasetting _pb_act_bachkalasetting = null;
public ir.torranor.futurec.pb_act_materialsetting _pb_act_materialsetting = null;
public ir.torranor.futurec.pb_act_reportlist _pb_act_reportlist = null;
public ir.torranor.futurec.printerbox_act _printerbox_act = null;
public ir.torranor.futurec.xuiviewsutils _xuiviewsutils = null;
public ir.torranor.futurec.httputils2service _httputils2service = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static anywheresoftware.b4a.objects.SocketWrapper.UDPSocket _usocket = null;
public static String _ip = "";
public static String _broadcastip = "";
public static String _selectedfilename = "";
public static String _devicename = "";
public static boolean _connected = false;
/**
 * Holds one String array per report row added by the "+FileList" branch of _getdata.
 */
public static anywheresoftware.b4a.objects.collections.List _replist = null;
/**
 * Holds file content that "+ReadFilePart" replies append to and "+ReadFileEnd" hands over; only
 * _process_globals resets it here.
 */
public static String _getfile = "";
/**
 * Names the command the app is waiting on; _getdata compares it to choose which activity gets a
 * reply.
 */
public static String _nextcmd = "";
public static int _port = 0;
/**
 * Binds the socket on _port with a 1255-byte receive buffer under the event prefix "UDP", which is
 * why incoming packets arrive at _udp_packetarrived.
 */
public static String  _connect() throws Exception{
_usocket.Initialize(processBA,"UDP",_port,1255);
 return "";
}
public static String  _getdata(String _s) throws Exception{
int _n1 = 0;
int _n2 = 0;
String _st = "";
String[] _f = null;
int _m1 = 0;
int _m2 = 0;
// Only replies that mention the selected device are handled
if (_s.indexOf(_devicename)>-1) {
anywheresoftware.b4a.keywords.Common.LogImpl("425362434",_getfile+"===="+">"+_nextcmd,0);

// switchObjectToInt returns the index of the first test that equals true, so the order of tests
// decides which branch wins; if none match, nothing happens.
switch (BA.switchObjectToInt(true,_s.indexOf("+SetDate")>-1,_s.indexOf("weight")>-1,_s.indexOf("+FileList")>-1,_s.indexOf("+GetSetting")>-1,_s.indexOf("+ReadFileEnd")>-1,_s.indexOf("+ReadFilePart")>-1,_s.indexOf("+DelFile")>-1,_s.indexOf("+Append2File")>-1,_s.indexOf("+DeleteAllFile")>-1)) {
case 0: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تاریخ و ساعت بروزرسانی شد"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
case 1: {
// Example: "wn12.5kg" gives n1 at "wn", the text from n1+2 up to "kg" is "12.5"; failing that,
// "{7}" yields "7", and with neither pattern the weight is "0".
_n1 = _s.indexOf("wn");
_n2 = _s.indexOf("kg",_n1+1);
if (_n1>-1 && _n2>-1) {
_st = _s.substring((_n1+2),_n2);
}
else {
_n1 = _s.indexOf("{");
_n2 = _s.indexOf("}",_n1+1);
if (_n1>-1 && _n2>-1) {
_st = _s.substring((_n1+1),_n2);
}
else {
_st = "0";
}
}
// The weight is posted only while the home activity is not paused.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,act_home.getObject())==false) {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,act_home.getObject(),"showWeight",_st);
}
 break; }
case 2: {
// Example: "{a,b,c}" is cut between the first "{" and first "}" and split on commas into
// ["a","b","c"], which is added to _replist before the report list is told to refresh.
switch (BA.switchObjectToInt(_nextcmd,"pb_ReportList")) {
case 0: {
_n1 = _s.indexOf("{");
_n2 = _s.indexOf("}");
// A reply without both braces returns early and adds nothing.
if (_n1<0 || _n2<0) {
return "";
}
_st = _s.substring((_n1+1),_n2);
anywheresoftware.b4a.keywords.Common.LogImpl("425362470",_st,0);
_f = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_st);
_replist.Add(_f);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,pb_act_reportlist.getObject(),"ShowGet_RepFileList");
 break; }
}
 break; }
case 3: {
_n1 = _s.indexOf("{");
_n2 = _s.indexOf("}");
if (_n1<0 || _n2<0) {
return "";
}
_st = _s.substring((_n1+1),_n2);
switch (BA.switchObjectToInt(_nextcmd,"GetSettingSender")) {
case 0: {
 break; }
}
 break; }
case 4: {
// Hands the collected _getfile text to the activity chosen by _nextcmd, either by setting its
// static field and starting it or by passing it to downloadFile.
switch (BA.switchObjectToInt(_nextcmd,"showMaterials","pb_ShowBachmats","pb_showBachHeader","pbReportdownloadFile")) {
case 0: {
pb_act_materialsetting._mats = _getfile;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,pb_act_materialsetting.getObject());
 break; }
case 1: {
pb_act_bachkalasetting._mats = _getfile;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,pb_act_bachkalasetting.getObject());
 break; }
case 2: {
bachsetting._mat = _getfile;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,bachsetting.getObject());
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,pb_act_reportlist.getObject(),"downloadFile",_getfile);
 break; }
}
 break; }
case 5: {
_n1 = _s.indexOf("{");
_n2 = _s.indexOf("}");
if (_n1<0 || _n2<0) {
return "";
}
// Chunks are concatenated in arrival order, so "{ab}" then "{cd}" leaves "abcd" in _getfile.
_getfile = _getfile+_s.substring((_n1+1),_n2);
 break; }
case 6: {
// A delete acknowledgement triggers the next step in whichever activity _nextcmd names.
switch (BA.switchObjectToInt(_nextcmd,"AddNewMaterials","pb_reportListDeleteItem","AddNewbachHeaders","AddNewbachmats")) {
case 0: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,pb_act_materialsetting.getObject(),"SendNewMaterials");
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,pb_act_reportlist.getObject(),"DeleteItem");
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,bachsetting.getObject(),"SendNewMaterials");
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,pb_act_bachkalasetting.getObject(),"SendNewMaterials");
 break; }
}
 break; }
case 7: {
_m1 = _s.indexOf("{");
_m2 = _s.indexOf("}");
if (_m1<0 || _m2<0) {
return "";
}
_st = _s.substring((_m1+1),_m2);
// Only a body of exactly "ok" closes the activity; any other body is ignored.
if (_st.equals("ok")) {
switch (BA.switchObjectToInt(_nextcmd,"CloseActMaterials","CloseActBachSetting","CloseActBachMaterials")) {
case 0: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,pb_act_materialsetting.getObject(),"CloseAct");
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,bachsetting.getObject(),"CloseAct");
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,pb_act_bachkalasetting.getObject(),"CloseAct");
 break; }
}
}
 break; }
case 8: {
// Closes the report list only when a delete-all was the pending command.
switch (BA.switchObjectToInt(_nextcmd,"pb_reportListDeleteAllItem")) {
case 0: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,pb_act_reportlist.getObject(),"close");
 break; }
}
 break; }
}
}
return "";
}
/**
 * Sets the initial state; the socket object is created here but not bound until _connect runs.
 */
public static String  _process_globals() throws Exception{
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_usocket = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket();
_ip = "";
_broadcastip = "192.168.99.255";
_selectedfilename = "";
_devicename = "";
_connected = false;
_replist = new anywheresoftware.b4a.objects.collections.List();
_getfile = "";
_nextcmd = "";
_port = 51142;
return "";
}
/**
 * Decodes only the packet's own offset and length as UTF-8, then tests the markers in order; a
 * packet containing "wn" goes whole to act_home, so _getdata sees only packets with none of these
 * seven markers.
 */
public static String  _udp_packetarrived(anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _packet) throws Exception{
String _dataread = "";
_dataread = anywheresoftware.b4a.keywords.Common.BytesToString(_packet.getData(),_packet.getOffset(),_packet.getLength(),"UTF8");
anywheresoftware.b4a.keywords.Common.LogImpl("425231363","getOfNet: "+_dataread,0);
switch (BA.switchObjectToInt(true,_dataread.indexOf("+SetDataSender")>-1,_dataread.indexOf("+GetDataSender")>-1,_dataread.indexOf("+GetDataEDis")>-1,_dataread.indexOf("+SetDataEDis")>-1,_dataread.indexOf("+SetDataPbox")>-1,_dataread.indexOf("+GetDataPbox")>-1,_dataread.indexOf("wn")>-1)) {
case 0:
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,sendersetting_act.getObject(),"OKsetDataSender");
 break;
case 1:
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,sendersetting_act.getObject(),"showSetting",_dataread);
 break;
case 2:
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,externaldip_act.getObject(),"showSetting",_dataread);
 break;
case 3:
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,externaldip_act.getObject(),"OKsetData");
 break;
case 4:
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,pboxsetting_act.getObject(),"OKsetData");
 break;
case 5:
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,pboxsetting_act.getObject(),"showSetting",_dataread);
 break;
case 6:
// Posted only while the home activity is not paused.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,act_home.getObject())==false) {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,act_home.getObject(),"showWeight",_dataread);
 }
 break;
default:
_getdata(_dataread);
 break;
}
return "";
}
/**
 * Encodes the text as UTF-8 and binds the socket on first use; replies, if any, come back
 * asynchronously through _udp_packetarrived.
 */
public static String  _udpsendstring(String _s) throws Exception{
byte[] _buffer = null;
anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _packet = null;
_packet = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket();
anywheresoftware.b4a.keywords.Common.LogImpl("425165826","Send: "+_s,0);
_buffer = _s.getBytes("UTF8");
if (_usocket.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
_connect();
 }
// Broadcast to the local subnet
_packet.Initialize(_buffer,_broadcastip,_port);
_usocket.Send(_packet);
return "";
}

/**
 * Returning True lets the runtime's default error handling run as well.
 */
public static boolean _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Declaring the intent parameter makes handleStart find one parameter type and pass the wrapped
 * starting intent.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
}
