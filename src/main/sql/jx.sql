-- The question bank that DBManager copies from the asset jx.db on first open.
-- The build runs this file through sqlite3 to make that asset.
CREATE TABLE chapters (
	_id INTEGER PRIMARY KEY,
	chapter TEXT NOT NULL,
	com_que INTEGER NOT NULL DEFAULT 0,
	class_a INTEGER NOT NULL,
	class_b INTEGER NOT NULL,
	class_c INTEGER NOT NULL
);

CREATE TABLE questions (
	_id INTEGER PRIMARY KEY,
	chapter_id INTEGER NOT NULL REFERENCES chapters(_id),
	question TEXT NOT NULL,
	option_a TEXT NOT NULL,
	option_b TEXT NOT NULL,
	option_c TEXT NOT NULL,
	option_d TEXT NOT NULL,
	answer TEXT NOT NULL,
	explain TEXT NOT NULL,
	photo TEXT NOT NULL,
	is_wrong INTEGER NOT NULL DEFAULT 0,
	ref_id INTEGER NOT NULL,
	is_select TEXT NOT NULL DEFAULT 'e',
	class_a INTEGER NOT NULL,
	class_b INTEGER NOT NULL,
	class_c INTEGER NOT NULL
);

CREATE TABLE articles (
	_id INTEGER PRIMARY KEY,
	parent_id INTEGER NOT NULL,
	title TEXT NOT NULL,
	content TEXT NOT NULL,
	photo TEXT NOT NULL
);

-- Chapters 1-7 serve every licence class, chapter 8 only b (货车) and chapter 9 only a (客车).
INSERT INTO chapters (_id, chapter, class_a, class_b, class_c) VALUES
	(1, '道路交通安全法律、法规和规章', 1, 1, 1),
	(2, '交通信号及其含义', 1, 1, 1),
	(3, '安全行车、文明驾驶知识', 1, 1, 1),
	(4, '复杂道路和恶劣气象条件下的安全驾驶', 1, 1, 1),
	(5, '紧急情况下的临危处置', 1, 1, 1),
	(6, '机动车构造和安全装置常识', 1, 1, 1),
	(7, '交通事故后的自救与急救', 1, 1, 1),
	(8, '货车驾驶专用知识', 0, 1, 0),
	(9, '客车驾驶专用知识', 1, 0, 0);

-- Ten kinds of question; each chapter takes them in turn for its 100 questions.
-- An empty option_a and option_b make a true/false question (正确/错误).
CREATE TEMP TABLE kinds (k INTEGER PRIMARY KEY, question TEXT, option_a TEXT, option_b TEXT,
	option_c TEXT, option_d TEXT, answer TEXT, explain TEXT, photo TEXT);
INSERT INTO kinds VALUES
	(0, '驾驶机动车在道路上行驶，应当遵守什么通行原则？', '右侧通行', '左侧通行', '中间通行', '随意通行', 'a', '我国道路交通实行右侧通行。', ''),
	(1, '驾驶机动车通过人行横道，遇行人正在通过时应当停车让行。', '', '', '', '', 'a', '机动车应当礼让行人。', ''),
	(2, '遇到图中所示信号灯亮起时，应当怎样做？', '在停止线以内停车等待', '加速通过路口', '鸣喇叭催促前车', '从右侧绕行通过', 'a', '红灯亮时禁止通行。', 'q1.png'),
	(3, '饮酒后只要不影响操作，可以短距离驾驶机动车。', '', '', '', '', 'b', '饮酒后不得驾驶机动车。', ''),
	(4, '在高速公路上遇大雾，能见度低于50米时，车速不得超过多少？', '每小时20公里', '每小时40公里', '每小时60公里', '每小时80公里', 'a', '能见度小于50米时，车速不得超过每小时20公里，并从最近的出口尽快驶离。', ''),
	(5, '图中所示标志是什么意思？', '注意行人', '禁止通行', '前方学校', '注意儿童', 'd', '这是注意儿童标志，提醒驾驶人减速慢行。', 'q2.png'),
	(6, '行车中发生爆胎时，驾驶人应当怎样做？', '立即紧急制动', '握稳方向盘，松抬加速踏板，缓慢减速', '迅速向一侧转向', '立即关闭发动机', 'b', '爆胎时急刹车或猛打方向容易翻车。', ''),
	(7, '夜间会车时，应当在距对向来车150米以外改用近光灯。', '', '', '', '', 'a', '夜间会车应当在150米以外改用近光灯。', ''),
	(8, '如图所示，在没有信号灯的路口应当怎样通行？', '抢先进入路口', '鸣喇叭加速通过', '减速让右方道路来车先行', '停车等待交警到来', 'c', '没有交通信号的路口，应当让右方道路的来车先行。', 'q3.png'),
	(9, '发生交通事故造成人员受伤时，应当首先怎样做？', '驾车离开现场', '保护现场，抢救伤员并立即报警', '先移动车辆再说', '与对方私下协商', 'b', '造成人身伤亡的，应当立即抢救受伤人员并迅速报警。', '');

-- 900 questions, 100 a chapter; a question's class flags are its chapter's.
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 900)
INSERT INTO questions (_id, chapter_id, question, option_a, option_b, option_c, option_d, answer,
	explain, photo, ref_id, class_a, class_b, class_c)
SELECT n.i, c._id, '（第' || c._id || '章第' || ((n.i - 1) % 100 + 1) || '题）' || k.question,
	k.option_a, k.option_b, k.option_c, k.option_d, k.answer, k.explain, k.photo, n.i,
	c.class_a, c.class_b, c.class_c
FROM n JOIN chapters c ON c._id = (n.i - 1) / 100 + 1 JOIN kinds k ON k.k = (n.i - 1) % 10;

-- parent_id 1: the six chapters of traffic rules (TraRuleActivity); their rows are the parents of
-- the articles under them (PhotoListActivity). parent_id 2: traffic signs (PhotoActivity),
-- 3: accidents (AccidentActivity), 5: police signals (SignalActivity).
INSERT INTO articles (_id, parent_id, title, content, photo) VALUES
	(11, 1, '总则', '道路交通安全法的立法目的和适用范围。', 'rule.png'),
	(12, 1, '车辆和驾驶人', '机动车登记、检验和驾驶证的规定。', 'rule.png'),
	(13, 1, '道路通行条件', '交通信号、标志和标线的设置。', 'rule.png'),
	(14, 1, '道路通行规定', '机动车、非机动车和行人的通行规定。', 'rule.png'),
	(15, 1, '交通事故处理', '发生交通事故后的处理程序。', 'rule.png'),
	(16, 1, '法律责任', '违反道路交通安全法律的处罚。', 'rule.png'),
	(21, 11, '立法目的', '为了维护道路交通秩序，预防和减少交通事故，保护人身安全。', 'rule.png'),
	(22, 11, '适用范围', '在中华人民共和国境内的车辆驾驶人、行人、乘车人都应当遵守本法。', 'rule.png'),
	(23, 12, '机动车登记', '机动车经公安机关交通管理部门登记后，方可上道路行驶。', 'rule.png'),
	(24, 12, '机动车驾驶证', '驾驶机动车，应当依法取得机动车驾驶证。', 'rule.png'),
	(25, 13, '交通信号', '交通信号包括交通信号灯、交通标志、交通标线和交通警察的指挥。', 'rule.png'),
	(26, 13, '道路标线', '道路标线应当清晰、醒目、准确、完好。', 'rule.png'),
	(27, 14, '右侧通行', '机动车、非机动车实行右侧通行。', 'rule.png'),
	(28, 14, '礼让行人', '机动车行经人行横道时，应当减速行驶；遇行人正在通过，应当停车让行。', 'rule.png'),
	(29, 15, '事故现场', '发生交通事故，车辆驾驶人应当立即停车，保护现场。', 'rule.png'),
	(30, 15, '快速处理', '未造成人身伤亡、当事人对事实无争议的，可以即行撤离现场，自行协商处理。', 'rule.png'),
	(31, 16, '饮酒驾驶', '饮酒后驾驶机动车的，处暂扣六个月机动车驾驶证，并处罚款。', 'rule.png'),
	(32, 16, '超速行驶', '超过规定时速百分之五十的，处罚款，可以吊销机动车驾驶证。', 'rule.png'),
	(41, 2, '禁止通行', '表示禁止一切车辆和行人通行。', 'sign.png'),
	(42, 2, '注意行人', '用以提醒车辆驾驶人减速慢行，注意行人。', 'sign.png'),
	(43, 2, '限制速度', '表示该标志至前方解除限速标志的路段内，机动车行驶速度不得超过标志所示数值。', 'sign.png'),
	(44, 2, '停车让行', '表示车辆必须在停止线以外停车瞭望，确认安全后才准许通行。', 'sign.png'),
	(51, 3, '轻微事故', '未造成人员伤亡的轻微事故，应当先拍照取证，再将车辆移至不妨碍交通的地点协商处理。', 'accident.png'),
	(52, 3, '人员受伤', '有人员受伤时，应当立即拨打120和122，在车后方设置警告标志，并保护好现场。', 'accident.png'),
	(53, 3, '车辆起火', '车辆起火时，应当迅速熄火断电，组织乘车人撤离，并使用灭火器从上风处灭火。', 'accident.png'),
	(61, 5, '停止信号', '左臂向前上方直伸，掌心向前，不准前方车辆通行。', 'signal.png'),
	(62, 5, '直行信号', '左臂向左平伸，右臂向右平伸后向左摆动，准许右方直行的车辆通行。', 'signal.png'),
	(63, 5, '左转弯信号', '右臂向前平伸，左臂与手掌平直向右前方摆动，准许车辆左转弯。', 'signal.png'),
	(64, 5, '右转弯信号', '左臂向前平伸，右臂与手掌平直向左前方摆动，准许右方车辆右转弯。', 'signal.png');
