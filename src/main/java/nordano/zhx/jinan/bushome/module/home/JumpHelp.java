/*
 * Routes home-screen taps to other screens: dealJump reads a numeric type and a string target,
 * then opens NormalHtmlActivity through jumpHtml or starts a fixed activity through jumpActivity.
 * Each jump helper builds an explicit Intent for the given class, attaches extras under fixed keys
 * and starts it from the supplied Context, so the receiving screen must read those same keys.
 * jumpRQActivity puts its value under "url", the key HospitalCancleCodeActivity reads as its
 * reservation id.
 */
package nordano.zhx.jinan.bushome.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import nordano.zhx.jinan.bushome.module.hesuan.HeSuanActivity;
import nordano.zhx.jinan.bushome.module.hospital.HospitalActivity;
import nordano.zhx.jinan.bushome.module.html.NormalHtmlActivity;
import nordano.zhx.jinan.bushome.module.im.IMActivity;
import nordano.zhx.jinan.bushome.module.law.AnLiXueXiActivity;
import nordano.zhx.jinan.bushome.module.law.FaLvFaGuiActivity;
import nordano.zhx.jinan.bushome.module.law.FaLvZiXunActivity;
import nordano.zhx.jinan.bushome.module.law.JiTuanXinWenActivity;
import nordano.zhx.jinan.bushome.module.law.LawActivity;
import nordano.zhx.jinan.bushome.module.law.PuFaWeiKeActivity;
import nordano.zhx.jinan.bushome.module.law.RenMinTiaoJieActivity;

public class JumpHelp {

    /**
     * Only type 1 and type 3 act: type 1 treats target as a page address opened with oa 0, type 3
     * treats it as a module code, and any other type returns without starting anything.
     */
    public static void dealJump(Context context, Activity activity,int type,String target,String title,boolean showTitle){
        if(type == 1){
            jumpHtml(context,target,title,showTitle,0);
        }else if(type == 3){
            // For type 3, target must be non-null because equals is called on it. These are
            // separate ifs rather than else-ifs, but the codes are distinct strings, so one target
            // matches at most one branch. Code "0" only shows a short toast saying the module is
            // under construction.
            if(target.equals("0")){
                Toast.makeText(context,"模块正在建设，敬请期待！",Toast.LENGTH_SHORT).show();
            }
            if(target.equals("3")){
                jumpActivity(context, HospitalActivity.class);
            }
            if(target.startsWith("4_")){
                // The URL is all the text after the first "4_", underscores included: "4_a_b" opens "a_b".
                jumpHtml(context,target.substring(2),title,showTitle,1);
            }
            if(target.equals("5")){
                jumpActivity(context, LawActivity.class);
            }
            if(target.equals("6")){
                jumpActivity(context, HeSuanActivity.class);
            }
            if(target.equals("7")){
            }
            if(target.equals("8")){
            }
            if(target.equals("9")){
            }
            if(target.equals("10")){
                context.startActivity(new Intent(context, IMActivity.class));
            }
            // Codes not listed in any case reach default, so nothing is started for them.
            switch (target){
                case "30":
                    jumpActivity(context,FaLvFaGuiActivity.class);
                    break;
                case "31":
                    jumpActivity(context,AnLiXueXiActivity.class);
                    break;
                case "32":
                    jumpActivity(context,PuFaWeiKeActivity.class);
                    break;
                case "33":
                    break;
                case "34":
                    jumpActivity(context,JiTuanXinWenActivity.class);
                    break;
                case "35":
                    jumpActivity(context,FaLvZiXunActivity.class);
                    break;
                case "36":
                    jumpActivity(context,RenMinTiaoJieActivity.class);
                    break;
                case "37":
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * oa becomes a string flag: exactly 1 gives "1", and any other value, such as 2 or -1, gives
     * "0". showTitle is sent as the string "show" or "unShow", not as a boolean, so the receiver
     * has to compare those strings.
     */
    public static void jumpHtml(Context context, String html, String title, boolean showTitle,int oa){
        Intent intent = new Intent(context, NormalHtmlActivity.class);
        intent.putExtra("html",html);
        intent.putExtra("title",title);
        if(oa==1){
            intent.putExtra("oa","1");
        }else{
            intent.putExtra("oa","0");
        }
        if(showTitle){
            intent.putExtra("showTitle","show");
        }else{
            intent.putExtra("showTitle","unShow");
        }
        context.startActivity(intent);
    }

    /**
     * Builds the same intent as jumpHtml, except that no "oa" extra is attached.
     */
    public static void jumpOAHtml(Context context,String html,String title,boolean showTitle){
        Intent intent = new Intent(context, NormalHtmlActivity.class);
        intent.putExtra("html",html);
        intent.putExtra("title",title);
        if(showTitle){
            intent.putExtra("showTitle","show");
        }else{
            intent.putExtra("showTitle","unShow");
        }
        context.startActivity(intent);
    }

    public static void jumpActivity(Context context, Class cls){
        context.startActivity(new Intent(context, cls));
    }

    /**
     * intImage goes in as an int extra, so the target must read "image" with getIntExtra.
     */
    public static void jumpImageActivity(Context context, Class cls,int intImage){
        Intent i = new Intent(context, cls);
        i.putExtra("image",intImage);
        context.startActivity(i);
    }

    public static void jumpRQActivity(Context context, Class cls, String url){
        Intent i = new Intent(context, cls);
        i.putExtra("url",url);
        context.startActivity(i);
    }
}
