package app.gameconfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WebUrls {
    public static final WebUrls instance = null;
    // userReportUrl extracts wapHost and scheme from ServerConfig and creates a function
    // that creates an URL for users reporting
    public static final Function1<String, String> userReportUrl = UserReportUrlProvider.instance;
    public static final Function1<String, String> roomReportUrl = RoomReportUrlProvider.instance;
    public static final Function0<String> incomeUrl = IncomeUrlProvider.instance;
    public static final Function1<String, String> shareUrl = ShareUrlProvider.instance;
    public static final Function1<String, String> rankingListUrl = RankingListUrlProvider.instance;
    public static final Function0<String> vipHelpUrl = VipHelpUrlProvider.instance;
}
