/**
 * Stand-in for the app's backend logic: accounts, tokens, verification codes, feedback, projects,
 * surveys with branching questions, per-user survey status and stored answers. Everything is kept in
 * memory and starts from the seed file /standin/seed.json. Each call of ApiService maps to one case in
 * {@link #handle}; the answer is computed from what the app sends.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Backend {
    static final int FAIL = 0;
    static final int TOKEN_INVALID = 10001;

    /** A failed call: the code and Chinese message go into the envelope. */
    static class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }

        ApiError(String msg) {
            this(FAIL, msg);
        }
    }

    /** A successful call's message and data. */
    static class Reply {
        final String msg;
        final JsonElement data;

        Reply(String msg, JsonElement data) {
            this.msg = msg;
            this.data = data == null ? JsonNull.INSTANCE : data;
        }
    }

    static class Account {
        long id;
        String mobile, password, user_nickname, realname, idcard, avatar, address, company;
        int sex;
        long birthday;
    }

    static class Question {
        long id;
        int type;
        String content;
        JsonElement option;
        int is_must;
        Map<String, Long> branch = new HashMap<>();
    }

    /** A question template; many surveys (rows, each with its own s_id) may share one. */
    static class Survey {
        long id;
        List<Question> questions = new ArrayList<>();

        int indexOf(long questionId) {
            for (int i = 0; i < questions.size(); i++) {
                if (questions.get(i).id == questionId) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * One survey to do (a TodoProject row) with its own s_id, asking the questions of a template;
     * status and answers here are the seed's starting point.
     */
    static class Row {
        long id, p_id, s_id, template;
        String title, code, description, location, max_gap;
        int status;
        JsonArray answers;
    }

    static class StoredAnswer {
        long id, q_id;
        JsonElement answer;
        JsonObject answer_file;
    }

    /** A user's own state of one row. */
    static class Progress {
        int status;
        Map<Long, StoredAnswer> answers = new LinkedHashMap<>();
        String location, voucher;
    }

    private static final String[] STATUS_TITLES = {"", "已上传", "已提交", "已通过", "已退回"};

    private final SecureRandom random = new SecureRandom();
    private final ObjectStore store;
    private final String mediaBucket;
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> verificationCodes = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<Long, JsonObject> projects = new LinkedHashMap<>();
    private final Map<Long, Survey> surveys = new HashMap<>();
    private final Map<Long, Row> rows = new LinkedHashMap<>();
    private final Map<Long, Map<Long, Progress>> progress = new HashMap<>();
    private long nextAccountId = 1;
    private long nextAnswerId = 1;

    Backend(ObjectStore store) {
        this.store = store;
        JsonObject seed = JsonParser.parseString(readResource("/standin/seed.json")).getAsJsonObject();
        mediaBucket = seed.get("media_bucket").getAsString();
        for (JsonElement e : seed.getAsJsonArray("media")) {
            JsonObject m = e.getAsJsonObject();
            String key = m.get("key").getAsString();
            store.put(mediaBucket, key, readResourceBytes(m.get("resource").getAsString()), contentTypeOf(key));
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            Account a = new Account();
            a.id = u.get("id").getAsLong();
            a.mobile = u.get("mobile").getAsString();
            a.password = u.get("password").getAsString();
            a.user_nickname = str(u, "user_nickname");
            a.realname = str(u, "realname");
            a.idcard = str(u, "idcard");
            a.avatar = str(u, "avatar");
            a.address = str(u, "address");
            a.company = str(u, "company");
            a.sex = u.has("sex") ? u.get("sex").getAsInt() : 0;
            a.birthday = u.has("birthday") ? u.get("birthday").getAsLong() : 0;
            accounts.put(a.id, a);
            nextAccountId = Math.max(nextAccountId, a.id + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("projects")) {
            JsonObject p = e.getAsJsonObject();
            projects.put(p.get("id").getAsLong(), p);
        }
        for (JsonElement e : seed.getAsJsonArray("templates")) {
            JsonObject s = e.getAsJsonObject();
            Survey survey = new Survey();
            survey.id = s.get("id").getAsLong();
            for (JsonElement qe : s.getAsJsonArray("questions")) {
                JsonObject q = qe.getAsJsonObject();
                Question question = new Question();
                question.id = q.get("id").getAsLong();
                question.type = q.get("type").getAsInt();
                question.content = str(q, "content");
                question.option = q.get("option");
                question.is_must = q.has("is_must") ? q.get("is_must").getAsInt() : 0;
                if (q.has("branch")) {
                    for (Map.Entry<String, JsonElement> b : q.getAsJsonObject("branch").entrySet()) {
                        question.branch.put(b.getKey(), b.getValue().getAsLong());
                    }
                }
                survey.questions.add(question);
            }
            for (Question q : survey.questions) {
                for (long target : q.branch.values()) {
                    if (survey.indexOf(target) < 0) {
                        throw new IllegalStateException("seed: question " + q.id + " branches to unknown question " + target);
                    }
                }
            }
            surveys.put(survey.id, survey);
        }
        for (JsonElement e : seed.getAsJsonArray("user_surveys")) {
            JsonObject r = e.getAsJsonObject();
            Row row = new Row();
            row.id = r.get("id").getAsLong();
            row.p_id = r.get("p_id").getAsLong();
            row.s_id = r.get("s_id").getAsLong();
            row.template = r.get("template").getAsLong();
            row.title = str(r, "title");
            row.code = str(r, "code");
            row.description = str(r, "description");
            JsonElement location = r.get("location");
            row.location = location == null || location.isJsonNull() ? ""
                    : location.isJsonPrimitive() ? location.getAsString() : location.toString();
            row.max_gap = str(r, "max_gap");
            row.status = r.has("status") ? r.get("status").getAsInt() : 0;
            row.answers = r.has("answers") ? r.getAsJsonArray("answers") : new JsonArray();
            if (!surveys.containsKey(row.template) || !projects.containsKey(row.p_id)) {
                throw new IllegalStateException("seed: user survey " + row.id + " refers to an unknown template or project");
            }
            for (Row other : rows.values()) {
                if (other.s_id == row.s_id) {
                    throw new IllegalStateException("seed: user surveys " + other.id + " and " + row.id + " share s_id " + row.s_id);
                }
            }
            rows.put(row.id, row);
        }
    }

    synchronized Reply handle(String method, String path, Map<String, String> params, String token, String baseUrl)
            throws ApiError {
        if (path.equals("action/apiv2/banner")) {
            return new Reply("获取成功", projectList(1, Integer.MAX_VALUE, null));
        }
        Account user = null;
        if (path.startsWith("user/") && !path.startsWith("user/public/") && !path.equals("user/verification_code/send")) {
            user = userOf(token);
        }
        switch (path) {
            case "user/verification_code/send":
                return sendCode(params.get("username"));
            case "user/public/register":
                return register(params);
            case "user/public/passwordReset":
                return passwordReset(params);
            case "user/public/login":
                return login(params);
            case "user/public/logout":
                if (token != null) {
                    tokens.remove(token);
                }
                return new Reply("退出成功", null);
            case "user/profile/changePassword":
                return changePassword(user, params);
            case "user/profile/userInfo":
                if ("POST".equals(method)) {
                    return modifyUserInfo(user, params);
                }
                return new Reply("获取成功", userJson(user));
            case "user/profile/realname":
                return realname(user, params);
            case "user/question/add":
                return addFeedback(user, params);
            case "user/survey/index":
                return new Reply("获取成功", projectList(intParam(params, "page", 1), intParam(params, "limit", 10),
                        params.get("keyword")));
            case "user/survey/getWillDoList":
                return new Reply("获取成功", rowList(user, params, 0));
            case "user/survey/getDidList":
                return new Reply("获取成功", rowList(user, params, intParam(params, "status", 1)));
            case "user/survey/getdidData":
                return didData(user, params);
            case "user/survey/getQuestion":
                return getQuestion(params, baseUrl);
            case "user/survey/uploadAnswer":
                return uploadAnswer(user, params);
            case "user/survey/submitAnswer":
                return submitAnswer(user, params);
            case "user/survey/getAnswer":
                return getAnswer(user, params, baseUrl);
            case "user/upload/get_temporary_key":
                return new Reply("获取成功", store.issueCredentials());
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- accounts

    private Account userOf(String token) throws ApiError {
        if (token == null || token.isEmpty()) {
            throw new ApiError(TOKEN_INVALID, "请先登录");
        }
        Long id = tokens.get(token);
        if (id == null || !accounts.containsKey(id)) {
            throw new ApiError(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return accounts.get(id);
    }

    private Account byMobile(String mobile) {
        for (Account a : accounts.values()) {
            if (a.mobile.equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    private static String checkMobile(String mobile) throws ApiError {
        if (mobile == null || mobile.isEmpty()) {
            throw new ApiError("请输入手机号码");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError("手机号码格式不正确");
        }
        return mobile;
    }

    private Reply sendCode(String mobile) throws ApiError {
        checkMobile(mobile);
        String code = String.format("%06d", random.nextInt(1000000));
        verificationCodes.put(mobile, code);
        System.out.println("[stand-in] verification code for " + mobile + ": " + code);
        return new Reply("验证码已发送", null);
    }

    /** Checks the code sent to the phone and uses it up. */
    private void useCode(String mobile, String code) throws ApiError {
        if (code == null || code.isEmpty()) {
            throw new ApiError("请输入验证码");
        }
        String sent = verificationCodes.get(mobile);
        if (sent == null) {
            throw new ApiError("请先获取验证码");
        }
        if (!sent.equals(code.trim())) {
            throw new ApiError("验证码错误");
        }
        verificationCodes.remove(mobile);
    }

    private Reply register(Map<String, String> params) throws ApiError {
        String mobile = checkMobile(params.get("username"));
        String password = params.get("password");
        if (password == null || password.isEmpty()) {
            throw new ApiError("请输入密码");
        }
        if (byMobile(mobile) != null) {
            throw new ApiError("该手机号已注册");
        }
        useCode(mobile, params.get("verification_code"));
        Account a = new Account();
        a.id = nextAccountId++;
        a.mobile = mobile;
        a.password = password;
        a.user_nickname = "用户" + mobile.substring(mobile.length() - 4);
        a.realname = "";
        a.idcard = "";
        a.avatar = "";
        a.address = "";
        a.company = "";
        accounts.put(a.id, a);
        return new Reply("注册成功", null);
    }

    private Reply passwordReset(Map<String, String> params) throws ApiError {
        String mobile = checkMobile(params.get("username"));
        String password = params.get("password");
        if (password == null || password.isEmpty()) {
            throw new ApiError("请输入密码");
        }
        Account a = byMobile(mobile);
        if (a == null) {
            throw new ApiError("该手机号未注册");
        }
        useCode(mobile, params.get("verification_code"));
        a.password = password;
        return new Reply("密码重置成功", null);
    }

    private Reply login(Map<String, String> params) throws ApiError {
        String mobile = params.get("username");
        String password = params.get("password");
        if (mobile == null || mobile.isEmpty()) {
            throw new ApiError("请输入手机号码");
        }
        if (password == null || password.isEmpty()) {
            throw new ApiError("请输入密码");
        }
        Account a = byMobile(mobile);
        if (a == null) {
            throw new ApiError("该手机号未注册");
        }
        if (!a.password.equals(password)) {
            throw new ApiError("密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.id);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("user", userJson(a));
        return new Reply("登录成功", data);
    }

    private Reply changePassword(Account user, Map<String, String> params) throws ApiError {
        String oldPassword = params.get("old_password");
        String password = params.get("password");
        if (oldPassword == null || !oldPassword.equals(user.password)) {
            throw new ApiError("原密码错误");
        }
        if (password == null || password.isEmpty()) {
            throw new ApiError("请输入新密码");
        }
        if (!password.equals(params.get("confirm_password"))) {
            throw new ApiError("两次输入密码不一致");
        }
        user.password = password;
        return new Reply("密码修改成功", null);
    }

    private Reply modifyUserInfo(Account user, Map<String, String> params) throws ApiError {
        int sex = params.containsKey("sex") ? intParam(params, "sex", 0) : user.sex;
        if (sex < 0 || sex > 2) {
            throw new ApiError("性别参数不正确");
        }
        long birthday = params.containsKey("birthday") ? longParam(params, "birthday", 0) : user.birthday;
        if (params.containsKey("avatar")) {
            user.avatar = params.get("avatar");
        }
        if (params.containsKey("user_nickname")) {
            user.user_nickname = params.get("user_nickname");
        }
        if (params.containsKey("company")) {
            user.company = params.get("company");
        }
        user.sex = sex;
        user.birthday = birthday;
        return new Reply("修改成功", null);
    }

    private Reply realname(Account user, Map<String, String> params) throws ApiError {
        String realname = params.get("realname");
        String idcard = params.get("idcard");
        if (realname == null || realname.trim().isEmpty()) {
            throw new ApiError("请输入姓名");
        }
        if (idcard == null || idcard.trim().isEmpty()) {
            throw new ApiError("请输入身份证号");
        }
        user.realname = realname.trim();
        user.idcard = idcard.trim();
        return new Reply("实名认证成功", null);
    }

    private Reply addFeedback(Account user, Map<String, String> params) throws ApiError {
        String content = params.get("content");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError("请输入反馈内容");
        }
        JsonObject f = new JsonObject();
        f.addProperty("user_id", user.id);
        f.addProperty("content", content);
        f.addProperty("mobile", params.get("mobile"));
        f.addProperty("realname", params.get("realname"));
        f.addProperty("create_time", System.currentTimeMillis() / 1000);
        feedback.add(f);
        return new Reply("提交成功，感谢您的反馈", null);
    }

    private static JsonObject userJson(Account a) {
        JsonObject u = new JsonObject();
        u.addProperty("id", a.id);
        u.addProperty("user_nickname", a.user_nickname);
        u.addProperty("mobile", a.mobile);
        u.addProperty("realname", a.realname);
        u.addProperty("idcard", a.idcard);
        u.addProperty("is_realname", a.idcard != null && !a.idcard.isEmpty() ? 1 : 0);
        u.addProperty("avatar", a.avatar);
        u.addProperty("sex", a.sex);
        u.addProperty("birthday", a.birthday);
        u.addProperty("address", a.address);
        u.addProperty("company", a.company);
        return u;
    }

    // ---------------------------------------------------------------- projects and surveys

    private JsonArray projectList(int page, int limit, String keyword) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonObject p : projects.values()) {
            if (matches(str(p, "title"), keyword)) {
                JsonObject project = new JsonObject();
                project.addProperty("id", p.get("id").getAsLong());
                project.addProperty("title", str(p, "title"));
                project.addProperty("description", str(p, "description"));
                found.add(project);
            }
        }
        return page(found, page, limit);
    }

    private Progress progressOf(Account user, Row row) {
        Map<Long, Progress> mine = progress.computeIfAbsent(user.id, k -> new HashMap<>());
        Progress p = mine.get(row.id);
        if (p == null) {
            p = new Progress();
            p.status = row.status;
            try {
                storeAnswers(p, surveys.get(row.template), row.answers);
            } catch (ApiError e) {
                throw new IllegalStateException("seed: answers of user survey " + row.id + ": " + e.getMessage());
            }
            mine.put(row.id, p);
        }
        return p;
    }

    private Row rowOf(long usId) throws ApiError {
        Row row = rows.get(usId);
        if (row == null) {
            throw new ApiError("问卷不存在");
        }
        return row;
    }

    private long projectParam(Map<String, String> params) throws ApiError {
        long pId = longParam(params, "p_id", 0);
        if (!projects.containsKey(pId)) {
            throw new ApiError("项目不存在");
        }
        return pId;
    }

    private JsonArray rowList(Account user, Map<String, String> params, int status) throws ApiError {
        long pId = projectParam(params);
        String keyword = params.get("keyword");
        List<JsonElement> found = new ArrayList<>();
        for (Row row : rows.values()) {
            Progress p = progressOf(user, row);
            if (row.p_id == pId && p.status == status && matches(row.title, keyword)) {
                found.add(rowJson(row, p));
            }
        }
        return page(found, intParam(params, "page", 1), intParam(params, "limit", 10));
    }

    private static JsonObject rowJson(Row row, Progress p) {
        JsonObject r = new JsonObject();
        r.addProperty("id", row.id);
        r.addProperty("s_id", row.s_id);
        r.addProperty("title", row.title);
        r.addProperty("code", row.code);
        r.addProperty("description", row.description);
        r.addProperty("location", row.location);
        r.addProperty("max_gap", row.max_gap);
        r.addProperty("status", p.status);
        return r;
    }

    private Reply didData(Account user, Map<String, String> params) throws ApiError {
        long pId = projectParam(params);
        int[] counts = new int[STATUS_TITLES.length];
        for (Row row : rows.values()) {
            int status = progressOf(user, row).status;
            if (row.p_id == pId && status > 0 && status < counts.length) {
                counts[status]++;
            }
        }
        JsonArray groups = new JsonArray();
        for (int status = 1; status < STATUS_TITLES.length; status++) {
            JsonObject g = new JsonObject();
            g.addProperty("status", status);
            g.addProperty("title", STATUS_TITLES[status]);
            g.addProperty("num", counts[status]);
            groups.add(g);
        }
        return new Reply("获取成功", groups);
    }

    private Reply getQuestion(Map<String, String> params, String baseUrl) throws ApiError {
        Row row = rowOf(longParam(params, "us_id", 0));
        Survey survey = surveys.get(row.template);
        long lastId = longParam(params, "last_question_id", 0);
        Question next;
        if (lastId == 0) {
            next = survey.questions.isEmpty() ? null : survey.questions.get(0);
        } else {
            int index = survey.indexOf(lastId);
            if (index < 0) {
                throw new ApiError("题目不存在");
            }
            Question last = survey.questions.get(index);
            Long target = last.type == 1 ? last.branch.get(optionKey(params.get("last_question_answer"))) : null;
            if (target != null) {
                next = survey.questions.get(survey.indexOf(target));
            } else {
                next = index + 1 < survey.questions.size() ? survey.questions.get(index + 1) : null;
            }
        }
        if (next == null) {
            return new Reply("已是最后一题", null);
        }
        JsonObject q = new JsonObject();
        q.addProperty("id", next.id);
        q.addProperty("s_id", row.s_id);
        q.addProperty("us_id", row.id);
        q.addProperty("type", next.type);
        q.addProperty("content", next.content);
        q.addProperty("option", optionText(next, baseUrl));
        q.addProperty("is_must", next.is_must);
        return new Reply("获取成功", q);
    }

    /** The chosen option's key from an answer: an Option's JSON ({"key":..}) or the bare key. */
    private static String optionKey(String answer) {
        if (answer == null || answer.trim().isEmpty()) {
            return null;
        }
        try {
            JsonElement e = JsonParser.parseString(answer);
            if (e.isJsonObject() && e.getAsJsonObject().has("key")) {
                return e.getAsJsonObject().get("key").getAsString();
            }
            if (e.isJsonPrimitive()) {
                return e.getAsString();
            }
        } catch (RuntimeException ignored) {
            // not JSON: the answer is the key itself
        }
        return answer.trim();
    }

    /** Question.option as the app reads it: JSON text, media keys turned into this server's URLs. */
    private String optionText(Question q, String baseUrl) {
        if (q.option == null || q.option.isJsonNull() || q.type == 3 || q.type == 7 || q.type == 10) {
            return "";
        }
        if (q.type == 9) {
            JsonObject files = new JsonObject();
            for (String kind : new String[]{"audio", "picture", "video"}) {
                JsonArray urls = new JsonArray();
                JsonObject keys = q.option.getAsJsonObject();
                if (keys.has(kind)) {
                    for (JsonElement key : keys.getAsJsonArray(kind)) {
                        urls.add(baseUrl + "cos/" + mediaBucket + "/" + key.getAsString());
                    }
                }
                files.add(kind, urls);
            }
            return files.toString();
        }
        return q.option.isJsonPrimitive() ? q.option.getAsString() : q.option.toString();
    }

    private Reply uploadAnswer(Account user, Map<String, String> params) throws ApiError {
        Row row = rowOf(longParam(params, "us_id", 0));
        Progress p = progressOf(user, row);
        if (p.status == 2 || p.status == 3) {
            throw new ApiError("问卷已提交，不能再修改");
        }
        String answerJson = params.get("answer_json");
        if (answerJson == null || answerJson.trim().isEmpty()) {
            throw new ApiError("答案不能为空");
        }
        JsonArray answers;
        try {
            answers = JsonParser.parseString(answerJson).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError("答案格式错误");
        }
        Progress updated = new Progress();
        storeAnswers(updated, surveys.get(row.template), answers);
        p.answers = updated.answers;
        p.location = params.get("location");
        p.voucher = params.get("voucher");
        p.status = 1;
        return new Reply("上传成功", null);
    }

    /** Stores a JSON array of QuestionAnswer {q_id, answer, answer_file}; a later q_id replaces an earlier one. */
    private void storeAnswers(Progress p, Survey survey, JsonArray answers) throws ApiError {
        for (JsonElement e : answers) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has("q_id")) {
                throw new ApiError("答案格式错误");
            }
            JsonObject a = e.getAsJsonObject();
            long qId;
            try {
                qId = a.get("q_id").getAsLong();
            } catch (RuntimeException ex) {
                throw new ApiError("答案格式错误");
            }
            if (survey.indexOf(qId) < 0) {
                throw new ApiError("答案中的题目不属于该问卷");
            }
            StoredAnswer stored = new StoredAnswer();
            stored.id = nextAnswerId++;
            stored.q_id = qId;
            stored.answer = a.has("answer") ? a.get("answer") : JsonNull.INSTANCE;
            stored.answer_file = answerFile(a.get("answer_file"));
            p.answers.remove(qId);
            p.answers.put(qId, stored);
        }
    }

    /** An AnswerFile object with all three lists, from an object, its JSON text, or nothing. */
    private static JsonObject answerFile(JsonElement given) throws ApiError {
        JsonObject source = new JsonObject();
        try {
            if (given != null && given.isJsonPrimitive() && !given.getAsString().trim().isEmpty()) {
                given = JsonParser.parseString(given.getAsString());
            }
            if (given != null && given.isJsonObject()) {
                source = given.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            throw new ApiError("附件格式错误");
        }
        JsonObject files = new JsonObject();
        for (String kind : new String[]{"audio", "video", "picture"}) {
            JsonElement list = source.get(kind);
            files.add(kind, list != null && list.isJsonArray() ? list : new JsonArray());
        }
        return files;
    }

    private Reply submitAnswer(Account user, Map<String, String> params) throws ApiError {
        String usIds = params.get("us_ids");
        List<Row> chosen = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(usIds).getAsJsonArray()) {
                chosen.add(rowOf(Long.parseLong(e.getAsString().trim())));
            }
        } catch (ApiError e) {
            throw e;
        } catch (RuntimeException e) {
            throw new ApiError("问卷编号格式错误");
        }
        if (chosen.isEmpty()) {
            throw new ApiError("请选择要提交的问卷");
        }
        for (Row row : chosen) {
            if (progressOf(user, row).status != 1) {
                throw new ApiError("问卷「" + row.title + "」未上传或已提交，不能提交");
            }
        }
        for (Row row : chosen) {
            progressOf(user, row).status = 2;
        }
        return new Reply("提交成功", null);
    }

    private Reply getAnswer(Account user, Map<String, String> params, String baseUrl) throws ApiError {
        Row row = rowOf(longParam(params, "us_id", 0));
        Survey survey = surveys.get(row.template);
        JsonArray list = new JsonArray();
        for (StoredAnswer a : progressOf(user, row).answers.values()) {
            Question q = survey.questions.get(survey.indexOf(a.q_id));
            JsonObject r = new JsonObject();
            r.addProperty("id", a.id);
            r.addProperty("q_id", a.q_id);
            r.addProperty("q_type", q.type);
            r.addProperty("content", q.content);
            r.addProperty("option", optionText(q, baseUrl));
            r.addProperty("remark", "");
            if (a.answer == null || a.answer.isJsonNull()) {
                r.add("answer_res", JsonNull.INSTANCE);
            } else {
                r.addProperty("answer_res", a.answer.isJsonPrimitive() ? a.answer.getAsString() : a.answer.toString());
            }
            // No media gives "" (as the app keeps it locally): an empty AnswerFile would make the app
            // upload an empty file list when the answers are edited again.
            boolean noFiles = true;
            for (Map.Entry<String, JsonElement> kind : a.answer_file.entrySet()) {
                noFiles &= kind.getValue().getAsJsonArray().size() == 0;
            }
            r.addProperty("answer_file", noFiles ? "" : a.answer_file.toString());
            list.add(r);
        }
        return new Reply("获取成功", list);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonArray page(List<JsonElement> all, int page, int limit) {
        if (page < 1) {
            page = 1;
        }
        if (limit < 1) {
            limit = 10;
        }
        JsonArray out = new JsonArray();
        long from = (long) (page - 1) * limit;
        for (long i = from; i < all.size() && i < from + limit; i++) {
            out.add(all.get((int) i));
        }
        return out;
    }

    private static boolean matches(String text, String keyword) {
        return keyword == null || keyword.trim().isEmpty() || (text != null && text.contains(keyword.trim()));
    }

    private static int intParam(Map<String, String> params, String name, int fallback) throws ApiError {
        long value = longParam(params, name, fallback);
        if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE) {
            throw new ApiError("参数 " + name + " 格式错误");
        }
        return (int) value;
    }

    private static long longParam(Map<String, String> params, String name, long fallback) throws ApiError {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数 " + name + " 格式错误");
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String contentTypeOf(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".mp3")) {
            return "audio/mpeg";
        }
        if (lower.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        return "application/octet-stream";
    }

    private static String readResource(String name) {
        return new String(readResourceBytes(name), StandardCharsets.UTF_8);
    }

    private static byte[] readResourceBytes(String name) {
        try (InputStream in = Backend.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("stand-in resource not on the classpath: " + name);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + name, e);
        }
    }
}
