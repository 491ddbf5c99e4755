ui_dingzhi_fgzhiyuan
-
active: false
-
lowMin: 1000
lowMax: 1000
-
min: 0
max: 4
-
lowMin: 0
lowMax: 0
highMin: 4
highMax: 4
relative: false
scalingCount: 1
scaling0: 1
timelineCount: 1
timeline0: 0
-
lowMin: 0
lowMax: 0
highMin: 500
highMax: 500
relative: false
scalingCount: 1
scaling0: 1
timelineCount: 1
timeline0: 0
-
active: false
-
active: false
-
active: false
-
shape: point
-
lowMin: 0
lowMax: 0
highMin: 0
highMax: 0
relative: false
scalingCount: 1
scaling0: 1
timelineCount: 1
timeline0: 0
-
lowMin: 0
lowMax: 0
highMin: 0
highMax: 0
relative: false
scalingCount: 1
scaling0: 1
timelineCount: 1
timeline0: 0
- Scale -
lowMin: 8
lowMax: 8
highMin: 8
highMax: 8
relative: false
scalingCount: 1
scaling0: 1
timelineCount: 1
timeline0: 0
-
active: false
-
active: false
-
active: false
-
active: false
-
active: false
-
colorsCount: 3
colors0: 1
colors1: 1
colors2: 1
timelineCount: 1
timeline0: 0
-
lowMin: 0
lowMax: 0
highMin: 1
highMax: 1
relative: false
scalingCount: 1
scaling0: 1
timelineCount: 1
timeline0: 0
-
attached: false
continuous: false
aligned: false
additive: true
behind: false
-
particle.png
